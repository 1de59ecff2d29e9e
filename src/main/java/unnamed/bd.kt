package unnamed

import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/** Uses Conscrypt to do TLS. */
class bd : yi0 {
    override fun isSupported(): Boolean = ad.f

    override fun a(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun c(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<ma0>
    ) {
        // Sockets not made by Conscrypt are left untouched.
        if (!a(sslSocket)) return
        Conscrypt.setUseSessionTickets(sslSocket, true)
        val names =
            e90.a(protocols)
                .toTypedArray()
        // The names go to Conscrypt as the ALPN protocols offered during the handshake.
        Conscrypt.setApplicationProtocols(sslSocket, names)
    }

    /**
     * Non-Conscrypt sockets report no negotiated protocol.
     */
    override fun b(sslSocket: SSLSocket): String? =
        if (!a(sslSocket)) null else Conscrypt.getApplicationProtocol(sslSocket)

    companion object {
        @JvmField val b: xg.a =
            object : xg.a {
                // This factory accepts only Conscrypt sockets, and only while ad.a.b() holds.
                override fun a(sslSocket: SSLSocket): Boolean =
                    ad.a.b() && Conscrypt.isConscrypt(sslSocket)

                override fun b(sslSocket: SSLSocket): yi0 = bd()
            }
    }
}
