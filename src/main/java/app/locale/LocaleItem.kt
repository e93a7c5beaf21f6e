package app.locale

import java.util.Locale

/**
 * Identity is the language tag, not the Locale object. Locales with equal tags give equal items
 * with equal hashes, so they work as map keys and set entries.
 */
class LocaleItem(val locale: Locale) {

    val languageTag: String
        /**
         * 返回该语言环境的字符串表示。
         *
         * 设计约束:
         * - 返回值采用 BCP 47 语言标签的标准格式。
         */
        @JvmName("getLanguageTag") get() = locale.toBcp47LanguageTag()

    /**
     * 通过语言标签构造一个 [LocaleItem] 实例。
     *
     * @param languageTag 符合 BCP 47 标准的语言标签字符串。
     *
     * 附加说明:
     * - 此构造函数内部委托链式调用主构造器,依赖 [LocaleResolver] 将字符串解析为 `Locale` 对象。
     */
    constructor(languageTag: String) : this(LocaleResolverHolder.getResolver().parseLocale(languageTag))

    /**
     * 比较当前对象与另一个对象是否相等。
     *
     * @param other 另一个 [LocaleItem] 对象。
     * @return 如果语言标签 (`languageTag`) 相同, 则返回 true, 否则返回 false。
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleItem) return false
        if (this === other) return true
        return languageTag == other.languageTag
    }

    /**
     * 计算对象的哈希码。
     *
     * @return `languageTag` 字段的哈希码。
     */
    override fun hashCode() = languageTag.hashCode()

    /**
     * 返回该对象的字符串表示。
     *
     * @return 语言标签 (`languageTag`)。
     */
    override fun toString(): String = languageTag

    companion object {

        /**
         * 获取当前的语言环境。
         *
         * @return 当前系统语言列表中的第一个语言环境。
         */
        fun getCurrent(): LocaleItem = LocaleResolverHolder.getResolver().getCurrent()[0]
    }
}
