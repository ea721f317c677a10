/*
 * Adapts OkHttp's SocketAdapter to BouncyCastle JSSE sockets. FACTORY lets a DeferredSocketAdapter
 * pick this adapter only when BouncyCastlePlatform.isSupported holds and the socket is a
 * BCSSLSocket. The adapter then sets ALPN names through BCSSLParameters and reads back the chosen
 * protocol.
 */
package tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        val FACTORY = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Accepts a socket only when BouncyCastlePlatform.isSupported holds and it is a BCSSLSocket, so create always
                // gets a castable socket.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            // sslSocket is ignored; the adapter holds no per-socket state.
            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun matchesSocket(socket: SSLSocket): Boolean = socket is BCSSLSocket

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // The cast is unchecked, so callers must pass a BCSSLSocket or a ClassCastException
        // follows.
        val result = (socket as BCSSLSocket).applicationProtocol
        return when {
            // Null and empty both mean no protocol was negotiated and return null.
            result == null || result == "" -> null
            else -> result
        }
    }

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets that are not BCSSLSocket are left unchanged.
        if (matchesSocket(socket)) {
            (socket as BCSSLSocket).run {
                // The socket's parameters object is edited and assigned back, so the new ALPN list
                // takes effect.
                with<BCSSLParameters, Unit>(parameters) {
                    applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                    parameters = this
                }
            }
        }
    }
}
