package app.locale

/**
 * [LocaleResolver] 的工厂类。
 *
 */
object LocaleProviders {

    /**
     * 创建一个新的 [LocaleResolver] 实例。
     *
     * @return 返回 [LocaleResolver] 实例。
     */
    fun create(): LocaleResolver = LocaleResolverImpl()

}
