package com.minevo.mobile.component.download

/**
 * For downloads that only fill the effect cache: the finished file is picked up by the next
 * lookup of its local path, and a failure leaves the cache as it was.
 */
open class EffectDownloadCallback : DownloadCallback {
    override fun onSuccess(filePath: String) {}
}
