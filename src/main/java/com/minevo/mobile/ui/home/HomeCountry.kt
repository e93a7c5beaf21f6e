/*
 * Holds an optional country and three independent flags (recomend, myselfCountry, more) that
 * default to null and false, and is Serializable so Java serialization can write it.
 */
package com.minevo.mobile.ui.home

import com.pelridor.xchat_core.bean.CountryInfo

import java.io.Serializable

/**
 * dataWrap
 *
 */
data class HomeCountry(
    /**
     * 国家信息
     */
    val country: CountryInfo? = null,

    val recomend: Boolean = false,
    val myselfCountry: Boolean = false,
    val more: Boolean = false
) : Serializable {
    override fun toString(): String =
        "HomeCountry(country=$country, recomend=$recomend, myselfCountry=$myselfCountry, more=$more)"
}
