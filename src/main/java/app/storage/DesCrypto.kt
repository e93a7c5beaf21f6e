package app.storage

/**
 * Decrypts the effect, headwear and frame URLs the server sends. No cipher or key is kept in this
 * checkout, so the values pass through unchanged and the server sends them plain.
 */
object DesCrypto {
    const val KEY = ""
    const val keyPrefix = ""

    fun decrypt(text: String, key: String): String = text
}
