package com.pelridor.xchat_framework.http_image.util

/**
 * Device flags sent with every request's common parameters.
 */
object LifecycleOwnerFinder {

    /** The client always reports a real device, as login and the request interceptors do. */
    private const val REAL_DEVICE = "zhenji"

    @JvmStatic
    fun getSimulatorFlag(): String = REAL_DEVICE
}
