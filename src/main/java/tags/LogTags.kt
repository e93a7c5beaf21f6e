package tags

/**
 * Log tags named after the calling class.
 */
object LogTags {

    /** Simple name of the class that calls this, without any inner or lambda suffix. */
    @JvmStatic
    fun tag(): String {
        val caller = Throwable().stackTrace.firstOrNull { it.className != LogTags::class.java.name }
            ?: return "App"
        return caller.className.substringAfterLast('.').substringBefore('$')
    }
}
