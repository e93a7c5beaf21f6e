package com.minevo.mobile.view

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga

// Downloads the medal effect, parses it and shows it on the view; failures are only logged.
private suspend fun loadMedalSvga(effect: String, view: SVGALifecycleImageView) {
    try {
        val file = downloadEffectFile(effect)
        val entity = loadSvga(file)
        view.showVideoEntity(entity)
    } catch (e: Exception) {
        // e.message may be null. The tag matches the column view so these logs group with it.
        LogUtil.e("UserWornMedalsColumnView", e.message)
    }
}
