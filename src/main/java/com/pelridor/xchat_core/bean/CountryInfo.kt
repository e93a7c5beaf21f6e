package com.pelridor.xchat_core.bean

import com.pelridor.xchat_framework.util.util.language.LanguageType

import java.io.Serializable

//国家，地区 + 对应编码数据结构
data class CountryInfo(
    val continent: Int,//大洲
    val countryCode: String,//代码 CN TW
    val countryIcon: String,//图标
    val countryId: Int,//国家id
    val countryLanguage: Int,//国家语言id
    val countryName: String,//国家名，只是en
    val countryNameAr: String,//国家名，只是ar
    val countryNameCn: String,//国家名，只是cn
    var countryShort: String,
    val region: Int,//地区
    val isHot: Boolean,//是否热门区域
    var pinYin: String //全拼
) : Serializable {
    /**
     * Picks the name for the display language; any language other than CN or AR falls back to the
     * English countryName.
     */
    fun getCountryName(type: LanguageType): String = when (type) {
        LanguageType.CN -> countryNameCn
        LanguageType.AR -> countryNameAr
        else -> countryName
    }
}
