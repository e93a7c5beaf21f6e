/*
 * Shows one skin image in an ImageView, but only after AppSkinUiManager.preload has run.
 */
@file:JvmName("AppSkinUiManagerKt")

package com.pelridor.xchat_core.components

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.Glide as AppLifecycleTracker

/**
 * 加载皮肤UI图片的扩展函数
 * @param block 发起加载后执行的回调函数
 */
fun ImageView.loadSkinUi(url: String, block: ()->Unit) {
    // Otherwise nothing happens: visibility is unchanged and block is not called. block runs as
    // soon as the load starts, not when the image arrives.
    if (AppSkinUiManager.isPreload && url.isNotBlank()) {
        visibility = View.VISIBLE
        AppLifecycleTracker.with(this.context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
        block.invoke()
    }
}
