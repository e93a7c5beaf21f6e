/*
 * Wraps the shared SVGA parser: it decodes animations from assets or local files and maps remote
 * urls to cache file paths under the app cache's "svga" folder. Each decode method checks isInit
 * and runs init with the app context before the first parse. init sets up the cache, thread pool
 * and logger, and a Glide-backed loader that supplies dynamic images. The path helpers first try
 * to decrypt the url and fall back to the url itself. They then name the file by
 * SVGACache.buildCacheKey plus ".svga", creating the folder on demand.
 */
package com.pelridor.erban.libcommon.svga

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.annotation.Keep

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.utils.log.ILogger
import com.opensource.svgaplayer.utils.log.SVGALogger
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.codec.DigestUtil

import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor

import app.storage.DesCrypto
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.target.CustomTarget as LoadTarget
import com.bumptech.glide.request.transition.Transition as LoadTransition

@Keep
object SVGAParserManager {

    private val TAG = SVGAParserManager::class.java.simpleName

    /**
     * Only the last step of init sets this, and the decode methods read it to decide whether to
     * initialize before parsing.
     */
    private var isInit = false

    /**
     * Computed once, when the object is first loaded, from Utils.getApp(); clearOldData builds the
     * same "/svga" suffix from BasicConfig's context instead.
     */
    val DOWNLOAD_VOICE_CACHE_PATH = Utils.getApp().cacheDir.absolutePath + "/svga"
    private val svgDownloadLists = Collections.synchronizedList(ArrayList<String>())

    @JvmStatic
    fun clearOldData() {
        FileUtils.delete(BasicConfig.INSTANCE.getAppContext().cacheDir.absolutePath + "/svga")
    }

    @JvmStatic
    @JvmOverloads
    fun decodeFromAssets(
        name: String?,
        callback: SVGAParser.ParseCompletion? = null,
        playCallback: SVGAParser.PlayCallback? = null,
        frameWidth: Int = 0,
        frameHeight: Int = 0
    ) {
        // Null and "" both become null here, so either one goes straight to callback.onError
        // without touching the parser.
        val realName = name?.takeIf { it.count() > 0 }
        if (realName == null) {
            callback?.onError()
        }else{
            // Both branches decode the same way; the else branch first runs init with the
            // application context.
            when (isInit) {
                true -> {
                    shareParser().decodeFromAssets(realName, callback, playCallback, frameWidth, frameHeight)
                }
                else -> {
                    init(BasicConfig.INSTANCE.getAppContext())
                    shareParser().decodeFromAssets(realName, callback, playCallback, frameWidth, frameHeight)
                }
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun decodeFromInputStream(
        localCacheFile: File,
        callback: SVGAParser.ParseCompletion? = null,
        frameWidth: Int = 0,
        frameHeight: Int = 0
    ) {
        try {
            // A missing or unreadable file throws here, and the catch below turns it into
            // callback.onError; exceptions from init or the decode call are reported the same way.
            val fis = FileInputStream(localCacheFile)
            when (isInit) {
                true -> {
                    shareParser().decodeFromInputStream(fis, FileUtils.getFileNameNoExtension(localCacheFile), callback, true, null, null, frameWidth, frameHeight)
                }
                else -> {
                    init(BasicConfig.INSTANCE.getAppContext())
                    shareParser().decodeFromInputStream(fis, FileUtils.getFileNameNoExtension(localCacheFile), callback, true, null, null, frameWidth, frameHeight)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onError()
        }
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
    fun getVoiceName(url: String): String? {
        // Any exception declared here propagates to the caller.
        return DigestUtil.digest(url)
    }

    @JvmStatic
    fun getSVGAName(url: String): String {
        // Yields only the last path segment, for example "<key>.svga", without the folder.
        return FileUtils.getFileName(getFileSVGACachePath(url))
    }

    @JvmStatic
    fun getFileSVGACachePath(url: String): String {
        // The existence check only decides whether to create the folder, so calling this has the
        // side effect of making the cache directory.
        FileUtils.isFileExists(DOWNLOAD_VOICE_CACHE_PATH)
            .run {
                if (this.not()) {
                    FileUtils.createOrExistsDir(DOWNLOAD_VOICE_CACHE_PATH)
                }
            }

        // The key comes from the decrypted url when decryption succeeds, so an encrypted url and
        // its plaintext give the same file name.
        return DOWNLOAD_VOICE_CACHE_PATH + File.separator + SVGACache.buildCacheKey(getRealDownloadUrl(url)!!) + ".svga"
    }

    // Falls back to the given url when it cannot be decrypted
    @JvmStatic
    fun getRealDownloadUrl(url: String): String? {
        var realUrl: String? = url
        try {
            // Any exception, including input that is not ciphertext, leaves realUrl as the original
            // url.
            realUrl = DesCrypto.decrypt(url, DesCrypto.KEY)
        } catch (e: Exception) {

        }
        // Holds the decrypted text on success, otherwise the unchanged input.
        return realUrl
    }

    @JvmStatic
    fun isFileSVGACache(url: String):Boolean {
        FileUtils.isFileExists(DOWNLOAD_VOICE_CACHE_PATH)
            .run {
                if (this.not()) {
                    FileUtils.createOrExistsDir(DOWNLOAD_VOICE_CACHE_PATH)
                }
            }

        // Built exactly as getFileSVGACachePath builds it, so true means that method's path
        // already names an existing file.
        val string = DOWNLOAD_VOICE_CACHE_PATH + File.separator + SVGACache.buildCacheKey(getRealDownloadUrl(url)!!) + ".svga"

        return FileUtils.isFileExists(string)
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
    fun getVoiceCachePath(url: String): String {
        FileUtils.isFileExists(DOWNLOAD_VOICE_CACHE_PATH)
            .run {
                if (this.not()) {
                    FileUtils.createOrExistsDir(DOWNLOAD_VOICE_CACHE_PATH)
                }
            }

        // Unlike the svga paths, this name hashes the raw url without decrypting it and has no
        // extension.
        val voiceName = getVoiceName(url)

        return DOWNLOAD_VOICE_CACHE_PATH + File.separator + voiceName
    }

    @JvmStatic
    fun shareParser(): SVGAParser {
        // Returns the library's shared instance, which init configures; decoding through it before
        // init skips that setup.
        return SVGAParser.shareParser()
    }

    @JvmStatic
    fun init(context: Context) {
        // isInit is set only after every step below, so if any step throws, the flag stays false
        // and the next decode call retries init.
        SVGACache.onCreate(context, SVGACache.Type.DEFAULT)
        SVGALogger.setLogEnabled(false)
        // The cast throws ClassCastException if ThreadUtils.getCachedPool() returns another executor type.
        SVGAParser.setThreadPoolExecutor(ThreadUtils.getCachedPool() as ThreadPoolExecutor)
        shareParser().init(context)
        // Of the log levels, only errors reach LogUtil; verbose, info and warn messages are
        // dropped.
        SVGALogger.injectSVGALoggerImp(object : ILogger {
            override fun verbose(tag: String, msg: String) {

            }

            override fun info(tag: String, msg: String) {
            }

            override fun warn(tag: String, msg: String) {
            }

            override fun error(tag: String, msg: String?, error: Throwable?) {
                LogUtil.i("SVGAParserManager", "error -- tag : $tag -- msg : $msg -- : error -- ${error?.message}")
            }

        })
        SVGAParser
            .setDynamicImageLoader(object : SVGAParser.DynamicImageLoader {
                // forKey is not used; the callback runs only when Glide delivers a bitmap, and a
                // failed load never invokes it.
                override fun load(url: String, forKey: String, callback: ((Bitmap) -> Unit)?) {
                    ImageLoader.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                        .into(object : LoadTarget<Bitmap>() {
                            // Left empty because the bitmap is handed straight to the callback and
                            // the target keeps no reference to release.
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                bitmap: Bitmap,
                                transition: LoadTransition<in Bitmap>?
                            ) {
                                callback?.invoke(bitmap)
                            }
                        })
                }
            })
        isInit = true
    }
}
