/*
 * Plugs Conscrypt into OkHttp's TLS setup as a SocketAdapter that acts only on sockets Conscrypt
 * itself created. On those sockets it enables session tickets and ALPN and reads back the
 * negotiated protocol. The companion factory lets OkHttp create an adapter lazily once it meets a
 * matching socket.
 */
package unnamed

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/** Uses Conscrypt to do TLS. */
class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets from any other provider are left untouched.
        if (!matchesSocket(sslSocket)) return
        Conscrypt.setUseSessionTickets(sslSocket, true)
        // The protocol list becomes ALPN names; for example, HTTP/1.1 and HTTP/2 become "http/1.1"
        // and "h2".
        val names =
            Platform.alpnProtocolNames(protocols)
                .toTypedArray()
        Conscrypt.setApplicationProtocols(sslSocket, names)
    }

    /**
     * Non-Conscrypt sockets report no selected protocol.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (!matchesSocket(sslSocket)) null else Conscrypt.getApplicationProtocol(sslSocket)

    companion object {
        @JvmField val factory: DeferredSocketAdapter.Factory =
            object : DeferredSocketAdapter.Factory {
                // This factory accepts only Conscrypt sockets, and only while Conscrypt is supported.
                override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                    ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

                // Each call returns a new adapter; the socket argument is not used.
                override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
            }
    }
}
