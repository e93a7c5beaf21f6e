/*
 * Assembles the common request parameters describing OS, app version, device, network and
 * language. Most values are read once when the object initializes. SIM country and carrier code
 * are resolved on first use, while network type and language are read on every call. Each call
 * returns a fresh ArrayMap the caller can change freely.
 */
package com.pelridor.xchat_framework.http_image.util

import android.os.Build
import android.util.ArrayMap
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.DeviceUtils
import com.pelridor.xchat_framework.util.config.BasicConfig
import config.LanguageConfig
import utils.AppInfoUtils
import app.storage.NetworkUtils

object CommonParamUtil {
    @JvmStatic
    val cache: ArrayMap<String, String> = ArrayMap()

    /** sim卡地区码 */
    private val simCountry: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        NetworkUtils.getCountryCode(BasicConfig.INSTANCE.appContext)
    }

    /** app版本号 */
    private val appVersion = AppInfoUtils.getVersionName(Utils.getApp())

    /** app build版本号 */
    private val appCode = AppInfoUtils.getVersionCode(Utils.getApp()).toString()

    /** 设备号 */
    private val deviceId = DeviceUtils.getUniqueDeviceId()

    /** 渠道 */
    private val channel: String = BasicConfig.INSTANCE.channel

    private val simulator = LifecycleOwnerFinder.getSimulatorFlag()


    private val ispType by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Carrier names other than the three listed, including empty ones, map to 4.
        when (NetworkUtils.getOperatorName(BasicConfig.INSTANCE.appContext)) {
            "CMCC" -> 1 // 中国移动
            "UNICOM" -> 2 // 中国联通
            "CTL" -> 3 // 中国电信
            else -> 4 // 其他
        }
    }

    /**
     * Network type 1 is sent as 2, and any other value, such as 0, is sent as 1.
     */
    private val netType: Int
        get() = if (NetworkUtils.getNetworkType(Utils.getApp()) == 1) 2 else 1

    @JvmStatic
    fun buildCommonParams(): MutableMap<String, String> {
        val params = ArrayMap<String, String>()
        params["os"] = "android"
        params["osVersion"] = Build.VERSION.RELEASE ?: ""
        params["app"] = "xchat"
        params["ispType"] = ispType.toString()
        params["netType"] = netType.toString()
        params["model"] = Build.MODEL
        params["simCountry"] = simCountry
        params["language"] = LanguageConfig.currentLanguage
        params["appVersion"] = appVersion
        params["appCode"] = appCode
        params["deviceId"] = deviceId
        params["channel"] = channel
        params["simulator"] = simulator
        return params
    }
}
