package com.minevo.mobile.data.service

/**
 * How an image is to be loaded, in pixels: the target width and height, the decoded size, the
 * corner radius and the margin around it (0 or null when not set).
 */
class ImageLoadRequest {
    var width: Int = 0
    var height: Int = 0
    var size: ImageSize? = null
    var cornerRadius: Int = 0
    var margin: Int = 0

    companion object {
        /**
         * A new request with nothing set, so callers can fill it in with apply.
         */
        val defaultRequest: ImageLoadRequest
            get() = ImageLoadRequest()
    }
}
