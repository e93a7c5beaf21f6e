/*
 * Declares the callback StickerFileManager calls when sticker download state changes.
 */
package com.minevo.mobile.component.sticker

/**
 * 贴纸改变监听者
 */
interface StickerListener {
    fun onChanged()
}
