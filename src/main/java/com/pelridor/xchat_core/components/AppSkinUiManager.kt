/*
 * Holds the app's skin image URLs and warms Glide's cache for them. preload reads each optional
 * image from a UiConfig and turns it into a thumbnail URL sized to where it is shown. It stores
 * that URL in the matching public field and starts a background Glide preload at the same pixel
 * size. After every entry is handled it sets isPreload, which loadSkinUi checks before showing any
 * skin image, so preload must run before views load these URLs. All state lives in this singleton
 * and is shared by every caller.
 */
package com.pelridor.xchat_core.components

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelridor.xchat_core.initial.UiConfig
import com.pelridor.xchat_core.utils.getThumbnailUrl

import com.bumptech.glide.Glide as AppLifecycleTracker

/**
 * 应用皮肤UI管理器
 * 负责预加载和管理应用的各种皮肤相关图片资源
 */
object AppSkinUiManager {
    /**
     * Thumbnail URLs for the two top backgrounds, the tab bar background and the live button; each
     * stays null until a preload call sees the matching config field.
     */
    var messageTopBgImageUrl: String? = null
    var genericTopBgImageUrl: String? = null
    var tabBottomBgImageUrl: String? = null
    var liveBtnIconUrl: String? = null

    /**
     * Tab icon thumbnail URLs: selected icons are sized 36dp square, unselected ones 30dp square.
     */
    var homeIconSelectedUrl: String? = null
    var homeIconUnselectedUrl: String? = null
    var discoverIconSelectedUrl: String? = null
    var discoverIconUnselectedUrl: String? = null
    var messageIconSelectedUrl: String? = null
    var messageIconUnselectedUrl: String? = null
    var userIconSelectedUrl: String? = null
    var userIconUnselectedUrl: String? = null

    // 预加载状态标记
    var isPreload: Boolean = false

    // 图标及背景尺寸常量
    private val UI_ICON_SELECTED_SIZE =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt()
    /**
     * Each size converts dp to pixels with the system display metrics and truncates, e.g. 30dp at
     * density 3.0 gives 90px; the values are computed once, when the object is first used.
     */
    private val UI_ICON_UNSELECTED_SIZE =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()
    private val UI_ICON_LIVE_SIZE =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, Resources.getSystem().displayMetrics).toInt()
    private val UI_TOP_BG_HEIGHT =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 119f, Resources.getSystem().displayMetrics).toInt()
    private val UI_TOP_BG_WIDTH =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 375f, Resources.getSystem().displayMetrics).toInt()
    private val UI_BOTTOM_BG_HEIGHT =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, Resources.getSystem().displayMetrics).toInt()
    /**
     * Read once at object initialization, so a later change in app screen width does not change
     * this value.
     */
    private val UI_BOTTOM_BG_WIDTH = ScreenUtils.getAppScreenWidth()

    /**
     * 预加载所有皮肤相关图片
     * @param config UI配置对象
     */
    fun preload(config: UiConfig) {
        // The application context ties these preloads to the app's lifecycle rather than to any
        // screen.
        val appContext = Utils.getApp()
        // A null config field skips its entry entirely, leaving any URL stored by an earlier
        // preload call in place.
        config.messageTopBgImage?.also {
            // The stored URL, not the raw config value, is what views must later pass to
            // loadSkinUi.
            messageTopBgImageUrl = getThumbnailUrl(it, UI_TOP_BG_WIDTH, UI_TOP_BG_HEIGHT)
            // RESOURCE keeps the decoded, resized image on disk; on API 29 and lower the memory
            // cache is skipped, so only the disk cache is filled.
            AppLifecycleTracker.with(appContext).load(messageTopBgImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_TOP_BG_WIDTH, UI_TOP_BG_HEIGHT)
        }
        config.genericTopBgImage?.also {
            genericTopBgImageUrl = getThumbnailUrl(it, UI_TOP_BG_WIDTH, UI_TOP_BG_HEIGHT)
            AppLifecycleTracker.with(appContext).load(genericTopBgImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_TOP_BG_WIDTH, UI_TOP_BG_HEIGHT)
        }
        config.tabBottomBgImage?.also {
            // The tab bar background uses the full app screen width by 84dp.
            tabBottomBgImageUrl = getThumbnailUrl(it, UI_BOTTOM_BG_WIDTH, UI_BOTTOM_BG_HEIGHT)
            AppLifecycleTracker.with(appContext).load(tabBottomBgImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_BOTTOM_BG_WIDTH, UI_BOTTOM_BG_HEIGHT)
        }
        config.liveBtnIcon?.also {
            // The live button is preloaded as a 52dp square.
            liveBtnIconUrl = getThumbnailUrl(it, UI_ICON_LIVE_SIZE, UI_ICON_LIVE_SIZE)
            AppLifecycleTracker.with(appContext).load(liveBtnIconUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_LIVE_SIZE, UI_ICON_LIVE_SIZE)
        }
        config.homeIconSelected?.also {
            homeIconSelectedUrl = getThumbnailUrl(it, UI_ICON_SELECTED_SIZE, UI_ICON_SELECTED_SIZE)
            AppLifecycleTracker.with(appContext).load(homeIconSelectedUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_SELECTED_SIZE, UI_ICON_SELECTED_SIZE)
        }
        config.homeIconUnselected?.also {
            homeIconUnselectedUrl = getThumbnailUrl(it, UI_ICON_UNSELECTED_SIZE, UI_ICON_UNSELECTED_SIZE)
            AppLifecycleTracker.with(appContext).load(homeIconUnselectedUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_UNSELECTED_SIZE, UI_ICON_UNSELECTED_SIZE)
        }
        config.discoverIconSelected?.also {
            discoverIconSelectedUrl = getThumbnailUrl(it, UI_ICON_SELECTED_SIZE, UI_ICON_SELECTED_SIZE)
            AppLifecycleTracker.with(appContext).load(discoverIconSelectedUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_SELECTED_SIZE, UI_ICON_SELECTED_SIZE)
        }
        config.discoverIconUnselected?.also {
            discoverIconUnselectedUrl = getThumbnailUrl(it, UI_ICON_UNSELECTED_SIZE, UI_ICON_UNSELECTED_SIZE)
            AppLifecycleTracker.with(appContext).load(discoverIconUnselectedUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_UNSELECTED_SIZE, UI_ICON_UNSELECTED_SIZE)
        }
        config.messageIconSelected?.also {
            messageIconSelectedUrl = getThumbnailUrl(it, UI_ICON_SELECTED_SIZE, UI_ICON_SELECTED_SIZE)
            AppLifecycleTracker.with(appContext).load(messageIconSelectedUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_SELECTED_SIZE, UI_ICON_SELECTED_SIZE)
        }
        config.messageIconUnselected?.also {
            messageIconUnselectedUrl = getThumbnailUrl(it, UI_ICON_UNSELECTED_SIZE, UI_ICON_UNSELECTED_SIZE)
            AppLifecycleTracker.with(appContext).load(messageIconUnselectedUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_UNSELECTED_SIZE, UI_ICON_UNSELECTED_SIZE)
        }
        config.userIconSelected?.also {
            userIconSelectedUrl = getThumbnailUrl(it, UI_ICON_SELECTED_SIZE, UI_ICON_SELECTED_SIZE)
            AppLifecycleTracker.with(appContext).load(userIconSelectedUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_SELECTED_SIZE, UI_ICON_SELECTED_SIZE)
        }
        config.userIconUnselected?.also {
            userIconUnselectedUrl = getThumbnailUrl(it, UI_ICON_UNSELECTED_SIZE, UI_ICON_UNSELECTED_SIZE)
            AppLifecycleTracker.with(appContext).load(userIconUnselectedUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                .preload(UI_ICON_UNSELECTED_SIZE, UI_ICON_UNSELECTED_SIZE)
        }
        // Set once all requests are issued; Glide's preload is asynchronous, so downloads may
        // still be running.
        isPreload = true
    }


}
