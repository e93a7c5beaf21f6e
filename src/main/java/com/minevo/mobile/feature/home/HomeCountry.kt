/*
 * Serializable pairing of an optional CountryInfo with three flags; the defaults give a null
 * country and all flags false.
 */
package com.minevo.mobile.feature.home

import com.pelridor.xchat_core.bean.CountryInfo
import java.io.Serializable

data class HomeCountry(val country: CountryInfo? = null,
                       val recomend: Boolean = false,
                       val myselfCountry: Boolean = false,
                       val more: Boolean = false) : Serializable
