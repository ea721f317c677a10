package tls

import fa.w
import javax.net.ssl.SSLSocket
import na.d
import na.h_2
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        val FACTORY = object : SocketAdapterFactory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                // Accepts only Conscrypt sockets, and only while d.a_2.b() holds.
                return d.a_2.b() && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }

    override fun isAvailable(): Boolean = d.d_3

    override fun isSupported(sslSocket: SSLSocket): Boolean =
        Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        when {
            // Non-Conscrypt sockets report null instead of failing.
            isSupported(socket) -> Conscrypt.getApplicationProtocol(socket)
            else -> null
        }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<w>) {
        if (isSupported(socket)) {
            // Session tickets are turned on along with the protocol list, and only for Conscrypt
            // sockets; others are left untouched.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, h_2.a_2.a(protocols).toTypedArray())
        }
    }
}
