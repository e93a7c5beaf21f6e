package app.locale

/**
 * 内部 Log 封装，统一 Tag，方便过滤和管理。
 *
 */
object LocaleLog {

    // 私有常量，用于定义日志的统一 Tag
    // 可以在 Logcat 中使用这个 Tag 进行过滤，例如：tag:Locale
    private const val TAG = "Locale"

    /**
     * 提供一个内部方法来获取 TAG。
     */
    internal fun getTag(): String {
        // Internal, so only this module logs under the shared tag.
        return TAG
    }
}
