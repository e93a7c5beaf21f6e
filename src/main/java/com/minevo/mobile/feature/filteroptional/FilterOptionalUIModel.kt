/*
 * Holds the current choices of a filter screen (gender, country and country type) plus whether
 * gender filtering is offered; most fields are var so a selection can be changed in place.
 */
package com.minevo.mobile.feature.filteroptional

import com.pelridor.xchat_core.bean.CountryInfo

data class FilterOptionalUIModel(
    var currentGenderType: GenderType?,
    var countryAbbr: String?,
    //是否启用性别过滤
    val enableGenderFilterFeature: Boolean,
    var countryRegionInfo: CountryInfo? = null,
    var countryIconDrawable: String? = null,
    //国家
    var countryType: CountryType? = CountryType.All
) {
    companion object {
        /**
         * Defaults countryType to null and never sets countryIconDrawable, so unlike the
         * constructor the result has no CountryType.All unless one is passed.
         */
        fun init(
            currentGenderType: GenderType? = null,
            countryAbbr: String?,
            //是否启用性别过滤
            enableGenderFilterFeature: Boolean = true,
            countryRegionInfo: CountryInfo? = null,
            countryType: CountryType? = null,
        ): FilterOptionalUIModel {
            return FilterOptionalUIModel(
                currentGenderType = currentGenderType,
                countryAbbr = countryAbbr,
                enableGenderFilterFeature = enableGenderFilterFeature,
                countryRegionInfo = countryRegionInfo,
                countryType = countryType,
            )
        }
    }
}
