package com.pelridor.xchat_core.libcommon.interceptor

import okhttp3.Request

/**
 * 判断请求地址是否为 country 接口（/client/country，忽略大小写）
 */
private fun isCachePostRequest(request: Request): Boolean = request.url.toString().contains("/client/country", ignoreCase = true)
