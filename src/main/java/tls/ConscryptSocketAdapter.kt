/*
 * Adapts OkHttp's SocketAdapter to Conscrypt sockets and does all socket work through Conscrypt's
 * static helpers. FACTORY accepts a socket only while ConscryptPlatform.isSupported holds, then
 * creates a fresh adapter. Sockets that Conscrypt does not claim get null from getSelectedProtocol
 * and are left untouched by configureTlsExtensions.
 */
package tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        val FACTORY = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Accepts only Conscrypt sockets, and only while ConscryptPlatform.isSupported holds.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            // sslSocket is ignored; the adapter keeps no per-socket state.
            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        when {
            // Unlike the other adapters, an empty protocol string is returned as is, not turned
            // into null.
            matchesSocket(socket) -> Conscrypt.getApplicationProtocol(socket)
            else -> null
        }

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(socket)) {
            // hostname is unused; only session tickets and the ALPN names are set.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }
}
