package app.storage

object LongParser {

    /**
     * Null, blank or non-numeric text gives 0 instead of throwing.
     */
    @JvmStatic
    fun toLongSafe(value: String?): Long {
        return value?.trim()?.toLongOrNull() ?: 0L
    }
}
