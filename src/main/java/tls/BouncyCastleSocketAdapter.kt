package tls

import fa.w
import javax.net.ssl.SSLSocket
import na.c_2
import na.h_2
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        val FACTORY = object : SocketAdapterFactory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                // Accepts a socket only when c_2.d holds and it is a BCSSLSocket, so create always
                // gets a castable socket.
                return c_2.d && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }

    override fun isAvailable(): Boolean = c_2.d

    override fun isSupported(socket: SSLSocket): Boolean = socket is BCSSLSocket

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val result = (socket as BCSSLSocket).applicationProtocol
        return when {
            // Null and an empty string both come back as null.
            result == null || result == "" -> null
            else -> result
        }
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<w>) {
        // Sockets of other types are left unchanged, with no error.
        if (isSupported(socket)) {
            (socket as BCSSLSocket).run {
                // The parameters are read, changed and written back, so the protocol list applies
                // only after the assignment.
                with<BCSSLParameters, Unit>(parameters) {
                    applicationProtocols = h_2.a_2.a(protocols).toTypedArray()
                    parameters = this
                }
            }
        }
    }
}
