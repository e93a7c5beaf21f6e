/*
 * An index-bar entry for a country list, indexed by its city text. Entries marked top skip pinyin
 * conversion and the suspended section header, and setCity and setTop return the bean so calls can
 * be chained.
 */
package com.minevo.mobile.feature.filteroptional

import indexbar.PinyinIndexBean

class CountryIndexBean : PinyinIndexBean {
    private var city: String? = null
    private var nameCn: String? = null
    private var nameAr: String? = null
    private var name: String? = null
    private var abbreviation: String? = null

    val ALL_COUNTRY = "all"

    private val code : String = ""

    private var isTop = false
    private var nationFlagStr: String? = null


    constructor() {

    }

    constructor(country: String?) {
        this.city = country
    }

    override fun getTarget(): String {
        // Throws if the bean was built with the no-arg constructor and setCity was never called.
        return city!!
    }

    override fun isNeedToPinyin(): Boolean {
        // A top entry is kept out of pinyin conversion, and the next method gives it no section
        // header.
        return !isTop
    }

    override fun isShowSuspension(): Boolean {
        return !isTop
    }

    fun setCity(country: String?) : CountryIndexBean {
        this.city = country
        return this
    }

    fun getCity(): String? {
        return city
    }

    fun isTop(): Boolean {
        return isTop
    }

    fun setTop(top: Boolean) : CountryIndexBean{
        isTop = top
        return this
    }
}
