package com.pelridor.xchat_core.components.risk

import android.content.Context

/**
 * 风控服务
 */
interface IRiskControlService {
    /**
     * 初始化
     */
    fun init(context: Context): Boolean

    /**
     * 获取风控Token
     */
    fun getRiskToken(context: Context): String?
}
