package app.locale

import java.util.Locale

/**
 * 语言环境解析器的接口。
 *
 * - 将语言字符串转换为 `Locale` 对象。
 * - 对当前系统使用的语言列表 (`LocaleList`) 进行缓存和转换。
 *
 */
interface LocaleResolver {

    /**
     * 将语言字符串解析为 `java.util.Locale` 对象。
     *
     * @param languageTag 语言代码字符串, 符合 BCP 47 语言标记规范, 包括 `language-region` 和 `language-script-region`
     * @return 返回对应的 `Locale` 对象。如果语言字符串无效，将返回解析失败时的默认处理结果。
     *
     */
    fun parseLocale(languageTag: String): Locale

    /**
     * 获取当前的系统语言列表。
     *
     * 行为说明:
     * - 只有在当前的 `LocaleList` 与上次获取到的 `LocaleList` 不同时才会重新解析。
     *
     * @return 系统当前的语言列表 (`LocaleItemList`)
     */
    fun getCurrent(): LocaleItemList
}

/**
 * The system's locales in preference order; index 0 is the top preference.
 */
class LocaleItemList(private val items: List<LocaleItem>) : List<LocaleItem> by items
