/*
 * Builds a Handler on the main looper whose messages are asynchronous where the platform allows,
 * and wraps it as a coroutine dispatcher. The dispatcher is created once, on first use of the
 * object.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    /**
     * runCatching turns any reflection or creation failure into null rather than an exception, so
     * this dispatcher may be absent.
     */
    private val MAIN_THREAD: HandlerDispatcher? = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds a handler with asynchronous messages: the public factory on API 28+,
    // otherwise the hidden (Looper, Callback, boolean) constructor when it exists.
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden constructor, a plain handler with ordinary synchronous messages
            // is returned.
            return Handler(looper)
        }
        // The null argument means no callback, and true requests asynchronous messages.
        return constructor.newInstance(looper, null, true)
    }
}
