/*
 * Wraps the TuringSDK as a singleton: init starts it once, and getRiskToken returns a device token
 * only after a successful init, else null.
 */
package com.pelridor.xchat_core.components.risk

import android.content.Context

import com.qualerix.library_utils.log.LogUtil
import com.tencent.turingfd.sdk.pri_mini.TuringRiskService
import com.tencent.turingfd.sdk.pri_mini.TuringSDK

/**
 * 图灵盾风控SDK
 */
object TuringShieldRiskControlService : IRiskControlService {
    private const val HOST_URL = "https://www.turingfraud.net:30013"
    private const val CHANNEL = 400014
    private const val TAG = "TuringShieldRiskControlService"

    /**
     * Set only by init; it stays false after a failed init, so a later init call can retry.
     */
    private var isInit = false

    override fun getRiskToken(context: Context): String? {
        if (!isInit) {
            return null
        }
        val riskRsp = TuringRiskService.reqRiskDetectV2(context)
        LogUtil.d(TAG, "errorCode: ${riskRsp.errorCode}")
        // A nonzero errorCode yields null rather than any token.
        return if (riskRsp.errorCode == 0L) riskRsp.deviceToken else null
    }

    override fun init(context: Context): Boolean {
        if (isInit) {
            // A repeat call returns false even though the SDK is already running.
            return false
        }
        val ret = TuringSDK.createConf(context) { true }
            .channel(CHANNEL)
            .enableClickRisk()
            .enableDRM()
            .hostUrl(HOST_URL)
            .build()
            .init()
        // The SDK reports success as a return code of 0.
        isInit = (ret == 0)
        if (isInit) {
            LogUtil.d(TAG, "initTuringShield success")
        } else {
            LogUtil.e(TAG, "initTuringShield failed ret: $ret")
        }
        return isInit
    }
}
