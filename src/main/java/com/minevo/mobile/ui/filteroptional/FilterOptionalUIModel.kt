/*
 * Holds the filter screen's chosen gender, country details and flag icon in one mutable model,
 * plus a flag saying whether gender filtering is offered. The init factory builds it with defaults
 * and always leaves the flag icon null.
 */
package com.minevo.mobile.ui.filteroptional

import com.pelridor.xchat_core.bean.CountryInfo

data class FilterOptionalUIModel(
    var currentGenderType: GenderType?,
    var countryAbbr: String?,
    val enableGenderFilterFeature: Boolean,
    var countryRegionInfo: CountryInfo? = null,
    var countryIconDrawable: String? = null,
    var countryType: CountryType? = CountryType.All,
) {
    companion object {
        fun init(
            currentGenderType: GenderType? = null,
            countryAbbr: String?,
            enableGenderFilterFeature: Boolean = true,
            countryRegionInfo: CountryInfo? = null,
            countryType: CountryType? = null,
        ): FilterOptionalUIModel {
            // countryType is passed by name, so init yields null rather than the constructor's
            // CountryType.All when the caller gives no type.
            return FilterOptionalUIModel(currentGenderType, countryAbbr, enableGenderFilterFeature, countryRegionInfo, countryType = countryType)
        }
    }
}
