/*
 * Keeps the country list and a country-code-to-country map in memory, backed by two disk-cache
 * entries, "country_data" and "country_data_map". saveCountryList fills both the memory copies and
 * the disk entries. The getters return the memory copy when it is non-empty and otherwise parse
 * the disk entry and keep the result. Lookup by code goes through the map.
 */
package com.pelridor.xchat_core.components

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.google.gson.internal.LinkedTreeMap
import com.pelridor.xchat_core.bean.CountryInfo

object CountryService {

    private var tempCountryList: List<CountryInfo> = emptyList()
    private var tempCountryMap: Map<String, CountryInfo> = emptyMap()

    /**
     * 根据国家简码获取国家信息
     * @param countryShort String 国家简码
     * @return CountryInfo? 国家信息
     */
    fun getCountryInfoByCode(countryShort: String) =
        if (countryShort.isEmpty()) null else getCountryMap()[countryShort]


    /**
     * 获取国家列表
     * @return List<CountryInfo> 国家列表
     */
    fun getCountryList(): List<CountryInfo> {
        // Emptiness doubles as the "not loaded" marker, so an empty parse result is read from disk
        // again on every call.
        if (tempCountryList.isNotEmpty()) return tempCountryList

        val json = CacheDiskStaticUtils.getString("country_data")

        // A missing or blank cache entry returns an empty list without touching tempCountryList.
        if (json.isNullOrBlank()) return emptyList()

        tempCountryList = GsonUtils.fromJson(json, GsonUtils.getListType(CountryInfo::class.java)) ?: emptyList()

        return tempCountryList
    }

    fun getCountryMap(): Map<String, CountryInfo> {
        if (tempCountryMap.isNotEmpty()) return tempCountryMap

        val json = CacheDiskStaticUtils.getString("country_data_map")

        if (json.isNullOrBlank()) return emptyMap()

        // If the parse yields null, an empty map is stored, which the emptiness check above treats
        // as not loaded.
        tempCountryMap = GsonUtils.fromJson<LinkedTreeMap<String, CountryInfo>>(json, GsonUtils.getMapType(String::class.java, CountryInfo::class.java)) ?: emptyMap()

        return tempCountryMap
    }

    /**
     * 保存国家列表
     * @param countryList List<CountryInfo> 国家列表
     */
    fun saveCountryList(countryList: List<CountryInfo>) {
        // An empty input is ignored, so the previous memory and disk data stay in place.
        if (countryList.isEmpty()) return

        // Entries with an empty countryShort stay in the list but are left out of the map. For
        // duplicate codes, associateBy keeps the last one, so with two "US" entries the map holds
        // the second.
        val countryMap = countryList.filter { it.countryShort.isNotEmpty() }.associateBy { it.countryShort }
        tempCountryList = countryList
        tempCountryMap = countryMap

        CacheDiskStaticUtils.put("country_data", GsonUtils.toJson(countryList))
        CacheDiskStaticUtils.put("country_data_map", GsonUtils.toJson(countryMap))
    }
}
