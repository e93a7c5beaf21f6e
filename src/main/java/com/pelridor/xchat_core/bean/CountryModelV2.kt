/*
 * Pairs a country list, which may be null, with a version number.
 */
package com.pelridor.xchat_core.bean

data class CountryModelV2(val countryVersion: Long, val countryList: List<CountryInfo>?)
