/*
 * Holds one country entry for a pinyin-indexed list. getTarget supplies the text that is indexed,
 * and entries marked top skip both pinyin conversion and the suspended section header.
 */
package com.minevo.mobile.ui.filteroptional

import indexbar.PinyinIndexBean

/**
 * 实体展示的数据
 */
class CountryIndexBean : PinyinIndexBean {
    val ALL_COUNTRY = "all"

    private var city: String? = null
    private var nameCn: String? = null
    private var nameAr: String? = null
    private var name: String? = null
    private var abbreviation: String? = null
    private var nationFlagStr: String? = null
    private val code = ""
    private var isTop = false

    constructor() : super()
    constructor(country: String?) : super() {
        city = country
    }

    override fun getTarget(): String {
        // Throws if city was never set, as after the no-argument constructor, until setCity is
        // called.
        return city!!
    }

    override fun isNeedToPinyin(): Boolean {
        return !isTop
    }

    override fun isShowSuspension(): Boolean {
        return !isTop
    }


    fun getCity(): String? {
        return city
    }

    /**
     * Returns this so calls chain, as in CountryIndexBean().setCity(name).setTop(true).
     */
    fun setCity(city: String?): CountryIndexBean {
        this.city = city
        return this
    }

    fun isTop(): Boolean {
        return isTop
    }

    fun setTop(top: Boolean): CountryIndexBean {
        isTop = top
        return this
    }
}
