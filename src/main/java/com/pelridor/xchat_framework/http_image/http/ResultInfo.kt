/*
 * Serializable pair of nullable download URL and result strings, each defaulting to empty.
 */
package com.pelridor.xchat_framework.http_image.http

import java.io.Serializable

data class ResultInfo (
        var downloadUrl: String? = "",
        var result: String? = ""
) : Serializable
