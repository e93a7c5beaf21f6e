package app.locale

import android.os.LocaleList
import android.util.Log
import java.util.Locale

/**
 * 内部实现，语言环境解析器的默认实现类。
 *
 * - 封装语言环境解析逻辑，并支持并发安全。
 * - 提供缓存机制，以减少多次调用系统语言设置自身的开销。
 */
internal class LocaleResolverImpl : LocaleResolver {

    /**
     * 为线程安全的对象保护, 同步操作时保证一致性和数据安全。
     */
    private val lock = Any()

    /**
     * 缓存的系统语言列表。
     *
     * 作用:
     * - 缓存系统当前的语言列表 (`LocaleList`),避免重复解析语言列表。
     * - 仅当语言环境变更时,才更新缓存。
     *
     * 注:
     * - 初始化为 `null`,表示尚未缓存过任何语言设置。
     */
    private var cachedList: LocaleList? = null

    /**
     * 缓存的 LocaleItem 列表。
     *
     * 作用:
     * - 用于缓存解析后的 `LocaleItem` 对象集合。
     * - 在系统语言为缓存命中的情况下,直接复用已解析的结果。
     *
     * 注:
     * - 初始化为 `null`,表示尚未缓存任何语言解析结果。
     */
    private var cachedLocales: LocaleItemList? = null

    /**
     * 解析语言标签字符串为 `Locale` 对象。
     *
     * @param languageTag 符合 BCP 47 标准的语言标签字符串。
     * @return 解析成功的 `Locale` 对象。如果解析失败, 返回的 `Locale` 对象会使用默认值(用来表示未知或未完成的语言环境)。
     *
     * 实现细节:
     * - 使用 `Locale.forLanguageTag` 方法进行语言标签的解析。
     * - 在 `Locale` 解析失败时,打印错误日志,以便问题排查和后续修复。
     */
    override fun parseLocale(languageTag: String): Locale {
        // 使用 forLanguageTag 进行标签解析
        val locale = Locale.forLanguageTag(languageTag)
        // 如果解析结果为 "und",打印日志
        if (locale.toLanguageTag() == "und") {
            // Logs only when the whole tag resolves to "und". For example, "en_US" is one
            // ill-formed subtag and gives "und", while "en-US" parses normally.
            Log.e(
                LocaleLog.getTag(), // 使用内部的日志封装(统一 tag.)
                "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        // The undetermined locale is still returned, so callers always get a non-null Locale.
        return locale
    }

    /**
     * 获取系统当前的语言环境列表(`LocaleItemList`)。
     *
     * @return `LocaleItemList` 对象,表示当前系统支持的语言环境列表。
     *
     * 缓存逻辑:
     * - 仅当系统设置的 `LocaleList` 与缓存的 `LocaleList` 不是同一实例时,才执行解析逻辑。
     * - 如果缓存未变,直接返回已解析的 `LocaleItemList`。
     *
     * 并发安全性:
     * - 通过 `synchronized` 确保同步访问缓存变量,防止多线程访问时发生数据竞争。
     */
    override fun getCurrent(): LocaleItemList {
        // 获取系统的默认语言设置
        val llist = LocaleList.getDefault()

        // 使用同步机制保证缓存更新的线程安全性
        return synchronized(lock) {
            // 检查当前缓存是否需要刷新
            cachedLocales.let { cache ->
                if (cache == null || llist !== cachedList) {
                    // 如果缓存不存在或系统语言已变化,则重新解析
                    val localeItems = ArrayList<LocaleItem>(llist.size())
                    // Rebuild runs whenever the default LocaleList is a different instance, even
                    // with equal contents. System order is kept, so index 0 stays the top
                    // preference.
                    for (i in 0 until llist.size()) {
                        // Each Locale is wrapped directly, so no tag is parsed again through the
                        // resolver.
                        localeItems.add(LocaleItem(llist[i]))
                    }

                    // 更新缓存
                    LocaleItemList(localeItems).also { result ->
                        cachedList = llist // 缓存当前的 LocaleList
                        // Both cache fields are written together inside the lock, so a reader
                        // never pairs one list with another list's items.
                        cachedLocales = result // 缓存解析结果
                    }
                } else {
                    // 如果语言未变化,直接返回缓存结果
                    cache
                }
            }
        }
    }
}
