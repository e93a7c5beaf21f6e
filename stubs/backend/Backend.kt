// Stand-in for the app's backend: an in-memory HTTPS server on this machine for the app's hosts.
package backend

import okhttp3.Protocol
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

class Backend private constructor() {
    val users = Users()
    val accounts = Accounts(users)
    val wallets = Wallets()
    val rooms = Rooms(users)
    val friends = Friends(users)
    val home = Home(users, rooms, friends)
    val client = Client(home)
    val moments = Moments(users, rooms, home)
    val missions = Missions()
    val media = Media(client)
    val medals = Medals()
    val invitations = Invitations(users)
    val roomSocket = RoomSocket(accounts, users, rooms)
    val gifts = Gifts(users, wallets, rooms, roomSocket)
    val eggs = Eggs(gifts, roomSocket).also { gifts.eggs = it }
    val settings = Settings()
    val withdrawals = Withdrawals(users, accounts, wallets, gifts)

    private val server = MockWebServer()

    init {
        rooms.ticketGifts = gifts.gifts.filter { it.giftType == Gift.TYPE_NORMAL }
        home.seed(accounts, ROOMS_PER_COUNTRY)
        moments.seed(SEEDED_MOMENTS)
        val router = Router(accounts)
        accounts.register(router)
        users.register(router)
        wallets.register(router)
        home.register(router)
        client.register(router)
        moments.register(router)
        missions.register(router)
        media.register(router)
        medals.register(router)
        invitations.register(router)
        roomSocket.register(router)
        gifts.register(router)
        eggs.register(router)
        settings.register(router)
        withdrawals.register(router)
        friends.register(router)
        rooms.register(router)
        router.webSocket = roomSocket::listener
        server.dispatcher = router
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.protocols = listOf(Protocol.HTTP_1_1)
    }

    fun stop() {
        synchronized(Companion) {
            server.shutdown()
            if (running === this) running = null
        }
    }

    companion object {
        const val WEB_HOST = "www.server.example"
        const val IM_HOST = "im.server.example"
        const val WEB_URL = "https://$WEB_HOST"
        const val PORT = 443
        const val ROOMS_PER_COUNTRY = 3
        const val SEEDED_MOMENTS = 6

        /** Every host of the app's server the certificate names; tools/hosts maps them here. */
        val HOSTS = listOf(WEB_HOST, IM_HOST, "games.server.example", "cdn.games.example", "cdn.partner-games.example")

        private const val TRUST_STORE_TYPE = "PKCS12"
        private const val TRUST_STORE_PASSWORD = "backend"

        private var running: Backend? = null

        /** One certificate per JVM, so a restarted server is still trusted by clients made before. */
        private val certificate: HeldCertificate by lazy {
            HeldCertificate.Builder()
                .commonName(WEB_HOST)
                .apply { HOSTS.forEach { addSubjectAlternativeName(it) } }
                .duration(365, TimeUnit.DAYS)
                .build()
        }

        /** The file holding the server's certificate, which the JVM's default trust reads. */
        val trustStore: File by lazy { writeTrustStore(certificate.certificate) }

        /**
         * Starts the server on 127.0.0.1:443 once per JVM and points the JVM's default trust at its
         * certificate; later calls return the running one.
         */
        @JvmStatic
        @Synchronized
        fun start(): Backend {
            running?.let { return it }
            val backend = Backend()
            System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", TRUST_STORE_TYPE)
            backend.server.start(InetAddress.getLoopbackAddress(), PORT)
            running = backend
            return backend
        }

        /**
         * The profile of the user whose IM account is [account] (the uid), as the running server holds it
         * now; null when none runs in this process or it has no such user. The IM stand-in reads its
         * profiles here, as the IM server holds the name and avatar the app's server registers with it.
         */
        @JvmStatic
        fun imProfile(account: String?): User? = account?.toLongOrNull()?.let { running?.users?.get(it) }

        private fun writeTrustStore(certificate: X509Certificate): File {
            val store = KeyStore.getInstance(TRUST_STORE_TYPE)
            store.load(null, null)
            store.setCertificateEntry(WEB_HOST, certificate)
            val file = File.createTempFile("backend-trust", ".p12")
            file.deleteOnExit()
            file.outputStream().use { store.store(it, TRUST_STORE_PASSWORD.toCharArray()) }
            return file
        }
    }
}
