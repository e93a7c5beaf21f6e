/*
 * Background startup task that initialises several libraries in turn: Mavericks, the Mojito image
 * viewer, the face renderer, storage directories, logging, an HTTP response cache, the language
 * settings and Branch tracking. Because callCreateOnMainThread returns false, create runs off the
 * main thread. The main thread does not wait for it, but CoreServiceStartup lists it as a
 * dependency and so starts only after it.
 */
package com.minevo.mobile.component.startup

import android.content.Context
import android.net.http.HttpResponseCache
import com.airbnb.mvrx.Mavericks
import com.qualerix.library_utils.log.LogLevel
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageUtil
import com.rousetime.android_startup.AndroidStartup
import com.pelridor.xchat_core.components.BranchTrackManager
import com.pelridor.xchat_core.components.faceu.render.FURenderer
import java.io.File
import java.util.Locale
import imageviewer.DefaultListener
import imageloader.Builder
import config.LanguageConfig
import net.mikaelzero.mojito.Mojito

/**
 * 异步的常规对象的启动器
 */
class NormalAsyncStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {

        // 初始化 mvrx
        Mavericks.initialize(context.applicationContext)

        // 初始化 mojito
        Mojito.initialize(Builder.create(context), DefaultListener())

        // 初始化 faceU
        FURenderer.getInstance().setup(context)

        // 初始化 存储组件已经让其他库能够获取到目录
        StorageUtil.init(context, context.cacheDir.absolutePath)

        // 初始化 日志库的相关配置
        LogUtil.init(context)
        // Console output of this log library is turned off entirely, while its init above still
        // runs.
        LogUtil.setLevelForConsole(LogLevel.LEVEL_NONE)

        // HTTP 响应缓存 初始化
        val cacheSize = 256L * 1024L * 1024L
        // The cache is 256 × 1024 × 1024 = 268,435,456 bytes and sits in the "http" subfolder of
        // the app cache directory.
        HttpResponseCache.install(File(context.cacheDir, "http"), cacheSize)

        // 国家和语言设置
        val configuration = context.resources.configuration
        // Only the configuration's primary locale is read, and its country and language codes are
        // stored separately.
        val locale: Locale = configuration.locale
        LanguageConfig.country = locale.country
        LanguageConfig.language = locale.language

        // initiate is called before validate, and both receive the same context.
        BranchTrackManager.initiate(context)
        BranchTrackManager.validate(context)

        return true

    }

    /**
     * Startup does not hold the main thread for this task.
     */
    override fun waitOnMainThread() = false

}
