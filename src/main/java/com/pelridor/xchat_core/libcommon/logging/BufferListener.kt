/*
 * Declares a callback that returns a JSON response string, or null, for an OkHttp request that may
 * itself be null.
 */
package com.pelridor.xchat_core.libcommon.logging

import okhttp3.Request

interface BufferListener {
     fun getJsonResponse(request: Request?):String?
}
