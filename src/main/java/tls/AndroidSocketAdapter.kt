/*
 * Adapts OkHttp's SocketAdapter to the platform SSLSockets API, which exists from Android Q. It
 * accepts sockets that SSLSockets supports. On those sockets it turns on session tickets and sets
 * the ALPN protocol names. It then reads back the negotiated protocol.
 */
package tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    override fun matchesSocket(socket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val alpnResult = socket.applicationProtocol
        return when {
            // A null or empty applicationProtocol both mean no protocol was picked, so both return
            // null.
            alpnResult == null || alpnResult == "" -> null
            else -> alpnResult
        }
    }

    /**
     * Android Q is API level 29.
     */
    override fun isSupported() = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            // The edited parameters are assigned back so the socket applies the new ALPN list.
            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Rewrapping makes this surface as an I/O failure instead of an unchecked exception.
            throw IOException("Android internal error", e)
        }
    }
}
