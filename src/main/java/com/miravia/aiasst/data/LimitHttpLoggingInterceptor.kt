package com.miravia.aiasst.data

import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * An OkHttp logging interceptor in the manner of OkHttp's HttpLoggingInterceptor, with two
 * limits: bodies are logged only for text-like content types (json, xml, text, form) and only
 * their first [maxBodyBytes] bytes. Binary and compressed bodies are never logged.
 */
class LimitHttpLoggingInterceptor(private val logger: Logger) : Interceptor {

    enum class Level {
        /** No logs. */
        NONE,

        /** Request and response lines. */
        BASIC,

        /** Request and response lines with their headers. */
        HEADERS,

        /** Request and response lines, headers and (limited) bodies. */
        BODY,
    }

    interface Logger {
        fun log(message: String)
    }

    /**
     * Volatile so a level set from another thread is seen by the next intercepted call.
     */
    @Volatile
    private var logLevel = Level.NONE

    /**
     * A 10,000-byte text body logs its first 4096 bytes, then "… (5904+ more bytes)".
     */
    private val maxBodyBytes = 4096L

    /**
     * Passed with the content type to verificationType; a body it rejects is omitted, not logged.
     */
    private val loggableTypes = listOf("json", "xml", "text", "x-www-form-urlencoded")

    fun level(level: Level): LimitHttpLoggingInterceptor = apply { logLevel = level }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once, so one exchange logs at a single level even if level() is called meanwhile.
        val level = logLevel
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        val logBody = level == Level.BODY
        val logHeaders = logBody || level == Level.HEADERS

        val requestBody = request.body
        val connection = chain.connection()
        var requestStartMessage =
            "--> ${request.method} ${request.url}${if (connection != null) " " + connection.protocol() else ""}"
        if (!logHeaders && requestBody != null) {
            requestStartMessage += " (${requestBody.contentLength()}-byte body)"
        }
        logger.log(requestStartMessage)

        if (logHeaders) {
            val headers = request.headers
            if (requestBody != null) {
                requestBody.contentType()?.let {
                    // Body headers are logged only when the request headers lack them, so none
                    // appears twice.
                    if (headers["Content-Type"] == null) logger.log("Content-Type: $it")
                }
                if (requestBody.contentLength() != -1L && headers["Content-Length"] == null) {
                    logger.log("Content-Length: ${requestBody.contentLength()}")
                }
            }
            logHeaders(headers)

            if (!logBody || requestBody == null) {
                logger.log("--> END ${request.method}")
            } else if (hasEncoding(headers)) {
                logger.log("--> END ${request.method} (encoded body omitted)")
            } else if (!isLoggable(requestBody.contentType())) {
                logger.log("--> END ${request.method} (${requestBody.contentType()} body omitted)")
            } else {
                // The whole request body is written into memory here; only its first maxBodyBytes
                // are logged.
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                logger.log("")
                if (LimitHttpLoggingInterceptorKt.isProbablyUtf8(buffer)) {
                    logger.log(readLimited(buffer, charsetOf(requestBody.contentType())))
                    logger.log("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
                } else {
                    logger.log("--> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
                }
            }
        }

        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            logger.log("<-- HTTP FAILED: $e")
            // Rethrown unchanged so the caller sees the same failure after it is logged.
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        // A response with no body is returned before anything about it is logged.
        val responseBody = response.body ?: return response
        val contentLength = responseBody.contentLength()
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
        logger.log(
            "<-- ${response.code}${if (response.message.isEmpty()) "" else " " + response.message} " +
                "${response.request.url} (${tookMs}ms${if (!logHeaders) ", $bodySize body" else ""})"
        )

        if (logHeaders) {
            val headers = response.headers
            logHeaders(headers)

            // Only a declared zero length skips the body; an unknown length (-1) still goes on to
            // log.
            if (!logBody || contentLength == 0L) {
                logger.log("<-- END HTTP")
            } else if (hasEncoding(headers)) {
                logger.log("<-- END HTTP (encoded body omitted)")
            } else if (!isLoggable(responseBody.contentType())) {
                logger.log("<-- END HTTP (${responseBody.contentType()} body omitted)")
            } else {
                // Only the first bytes are buffered, so the body still reaches the caller whole.
                val source = responseBody.source()
                source.request(maxBodyBytes)
                val buffer = source.buffer
                if (!LimitHttpLoggingInterceptorKt.isProbablyUtf8(buffer)) {
                    logger.log("")
                    logger.log("<-- END HTTP (binary $bodySize body omitted)")
                } else {
                    logger.log("")
                    logger.log(readLimited(buffer, charsetOf(responseBody.contentType())))
                    logger.log("<-- END HTTP ($bodySize body)")
                }
            }
        }
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) {
            logger.log(headers.name(i) + ": " + headers.value(i))
        }
    }

    private fun isLoggable(contentType: MediaType?): Boolean =
        contentType != null && LimitHttpLoggingInterceptorKt.verificationType(contentType, loggableTypes)

    private fun hasEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true)
    }

    private fun charsetOf(contentType: MediaType?): Charset =
        contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

    /**
     * Up to [maxBodyBytes] of the buffer as text, without consuming it.
     */
    private fun readLimited(buffer: Buffer, charset: Charset): String {
        // Copying from the buffer leaves it unread, so the caller still gets every byte.
        val copy = Buffer()
        val count = minOf(buffer.size, maxBodyBytes)
        buffer.copyTo(copy, 0, count)
        val text = copy.readString(charset)
        // The buffer may hold more than maxBodyBytes but not necessarily the whole body, hence the
        // "+".
        return if (buffer.size > maxBodyBytes) "$text… (${buffer.size - maxBodyBytes}+ more bytes)" else text
    }
}
