package app.locale

/**
 * 持有全局共用的 [LocaleResolver] 实例。
 */
object LocaleResolverHolder {

    /**
     * 通过 [LocaleProviders.create] 创建的实例。
     */
    private val resolver: LocaleResolver = LocaleProviders.create()

    /**
     * Every caller gets the same resolver, so its LocaleList cache is shared by the whole process.
     */
    fun getResolver(): LocaleResolver = resolver
}
