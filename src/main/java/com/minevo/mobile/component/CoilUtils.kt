/*
 * Builds one image loader with memory and disk caches plus an animated-image decoder, and installs
 * it as Coil's singleton. Later Coil requests that use the singleton share these caches and
 * settings, so init should run once, early.
 */
package com.minevo.mobile.component

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import coil.decode.ImageDecoderDecoder
import coil.decode.GifDecoder
import coil.request.CachePolicy

object CoilUtils {
    fun init(context: Context) {
        // Failures are printed and passed to app.crash.bugly.CrashReporter instead of being thrown, so the
        // caller carries on.
        try {
            coil.ImageLoader.Builder(context)
                .bitmapConfig(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.Config.HARDWARE
                    else Bitmap.Config.RGB_565
                )
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .allowRgb565(true)
                .memoryCache {
                    // The memory cache may use up to a quarter of the memory Coil judges available
                    // to the app.
                    coil.memory.MemoryCache.Builder(context).maxSizePercent(0.25).build()
                }
                .diskCache {
                    coil.disk.DiskCache.Builder()
                        .directory(context.cacheDir.resolve("image_cache"))
                        .maxSizePercent(0.02)
                        .build()
                }
                .components(
                    coil.ComponentRegistry.Builder().apply {
                        // ImageDecoder is used from API 28 onward. Below that, only GIFs get
                        // animated decoding.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }.build()
                )
                .build().run(coil.Coil::setImageLoader)
        } catch (e: Exception) {
            e.printStackTrace()
            app.crash.bugly.CrashReporter.reportException(e)
        }
    }
}
