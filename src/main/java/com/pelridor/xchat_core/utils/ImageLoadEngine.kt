/*
 * Builds Glide image requests for the app and rewrites remote urls on the two recognised hosts
 * with server-side processing parameters for size, quality, format, rounding and blur. isCanSplice
 * decides whether a url qualifies and getThumbnailUrl does the rewriting. loadImage, loadPicture
 * and loadProfilePhotoByBitmap pass the rewritten url to Glide, while loadPictureByBitmap loads
 * the url as given. Every entry point that takes a Context checks that its activity is still
 * alive, either before starting the request or before running the caller's callbacks. Memory
 * caching is skipped on Android 10 and below unless the caller passes skipMemoryCache.
 */
package com.pelridor.xchat_core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.components.user.VersionsCore
import com.pelridor.xchat_core.utils.blur.BlurTransformation
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.bumptech.glide.Glide as AppLifecycleTracker
import com.bumptech.glide.signature.ObjectKey as CacheKey
import com.bumptech.glide.request.target.CustomTarget as LoadTarget
import com.bumptech.glide.request.transition.Transition as LoadTransition
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as FadeTransitionOptions

/**
 * Added only when the url has no '?' yet; every later parameter is joined to it with '|'.
 */
private const val PIC_PROCESSING = "?imageslim"
private const val accessUrlSecond = "https://img.media.example"
/**
 * Read once, when this file's top-level code is first used, so a later change to the core's value
 * is not seen here.
 */
private val accessUrl = CoreManager.getCore(VersionsCore::class.java).qnAccessUrl
/**
 * Does nothing once the context's activity is no longer alive, so no Glide call is made for a
 * finished screen.
 */
fun ImageView.clear(context: Context) {
    if (!ActivityUtils.isActivityAlive(context)) {
        return
    }
    AppLifecycleTracker.with(context).clear(this)
}

/**
 * Worked example: a matching url without '?' at 100x100 with defaults becomes url +
 * "?imageslim|imageView2/0/w/100/h/100/q/55/format/webp".
 */
@JvmOverloads
fun getThumbnailUrl(
    url: String?,
    width: Int,
    height: Int,
    format: String = "webp",
    quality: Int = 55,
    roundPic: Int = 0,
    blur: Pair<Int, Int> = Pair(0, 0)
): String {
    // An empty result tells loadPicture there is nothing to load.
    if (url.isNullOrBlank()) return ""
    var imgUrl = url
    // Urls on other hosts come back unchanged, with no size or format parameters.
    if (isCanSplice(url)) {
        imgUrl =
            StringBuilder(url).apply {
                if (!contains("?")) {
                    append(PIC_PROCESSING)
                }

                // Rounding and blur are never requested for gif output, so callers asking for gif
                // get only resizing and format.
                if (roundPic > 0 && format != "gif") {
                    append("|roundPic/radius/$roundPic")
                }

                if (blur.first > 0 && blur.second > 0 && format != "gif") {
                    append("|imageMogr2/blur/${blur.first}x${blur.second}")
                }

                // The resize block is always last, after any rounding or blur step.
                append("|")

                append("imageView2/0/w/$width") // .webp格式 强制拼接
                append("/h/$height")
                append("/q/$quality")
                append("/format/$format")
            }.toString()
    }

    return imgUrl
}

/**
 * A plain substring test, so the host may appear anywhere in the url, not only at its start.
 */
fun isCanSplice(url: String): Boolean {
    return url.contains(accessUrl) || url.contains(accessUrlSecond)
}

fun RequestManager.loadImage(
    url: String,
    isPreloading: Boolean,
    width: Int,
    height: Int,
    skipMemoryCache: Boolean? = null,
    strategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
): RequestBuilder<Bitmap> {
    // preloaded and regular loads of the same url are cached under different keys
    val ob =
        RequestOptions.diskCacheStrategyOf(strategy)
            .skipMemoryCache(skipMemoryCache ?: (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q))
            .dontAnimate()
            .signature(CacheKey(url + (if (isPreloading) "_preloading" else "_not_preloading")))
    // The thumbnail uses the defaults of webp at quality 55 and never asks for rounding or blur.
    return asBitmap()
        .apply(ob)
        .load(
            getThumbnailUrl(
                url = url,
                width = width,
                height = height
            )
        )
}

@JvmOverloads
fun ImageView.loadPicture(
    context: Context,
    url: Any?,
    width: Int,
    height: Int,
    placeholder: Int? = null,
    error: Int? = null,
    roundingRadius: Int = 0,
    circle: Boolean = false,
    crossFade: Boolean = false,
    centerCrop: Boolean = false,
    fitCenter: Boolean = false,
    dontAnimate: Boolean = false,
    skipMemoryCache: Boolean? = null,
    blurRadius: Int = 0,
    strategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
    isGif: Boolean = false
) {
    // Returns before building the request, so nothing starts for an activity that is gone.
    if (!ActivityUtils.isActivityAlive(context)) {
        return
    }
    var imageUrl: Any? = url
    // Must be computed before the url is rewritten. It marks urls whose rounding and blur the
    // server applies, which turns off the matching local transforms below.
    val remoteProcessed = imageUrl is String && imageUrl.contains("http") && isCanSplice(imageUrl) && !isGif
    // Only http strings are rewritten. Resource ids, files and other models reach Glide as they
    // are.
    if (imageUrl is String && imageUrl.contains("http")) {
        // A circle request sends the largest Int as the radius. The blur pair is always
        // (blurRadius, 10), and getThumbnailUrl adds it only when blurRadius is above zero.
        imageUrl =
            getThumbnailUrl(
                url = imageUrl,
                width = width,
                height = height,
                format = if (isGif) "gif" else "webp",
                quality = 55,
                roundPic = if (circle) Integer.MAX_VALUE else roundingRadius,
                blur = Pair(blurRadius, 10)
            )
    }
    LogUtils.i("ImageLoadEngine", imageUrl)
    // Catches a null or blank url that getThumbnailUrl turned into an empty string, and also any
    // blank non-http string.
    if (imageUrl is String && imageUrl.isBlank()) {
        return
    }
    var ops = AppLifecycleTracker.with(context).load(imageUrl).diskCacheStrategy(strategy)
        .skipMemoryCache(skipMemoryCache ?: (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q))
    if (crossFade) {
        ops = ops.transition(FadeTransitionOptions.withCrossFade())
    }
    if (dontAnimate) {
        ops = ops.dontAnimate()
    }
    if (centerCrop) {
        ops = ops.centerCrop()
    }
    if (fitCenter) {
        ops = ops.fitCenter()
    }
    // Urls processed by the server get their rounding and blur from the url parameters, so the local
    // rounding, circle and blur transforms run only for other models.
    val transforms = mutableListOf<Transformation<Bitmap>>()
    // CenterCrop runs first so that the corners are cut on the cropped frame and not on the scaled
    // source.
    if (roundingRadius > 0 && !remoteProcessed) {
        transforms.add(CenterCrop())
        transforms.add(RoundedCorners(roundingRadius))
    }
    if (circle && !remoteProcessed) {
        transforms.add(CircleCrop())
    }
    // Sizing is fixed only when both sizes are positive; otherwise Glide sizes the image from the
    // view.
    if (width > 0 && height > 0) {
        ops = ops.override(width, height)
    }
    if (placeholder != null && placeholder != 0) {
        ops = ops.placeholder(placeholder)
    }
    if (error != null && error != 0) {
        ops = ops.error(error)
    }
    if (blurRadius > 0 && !remoteProcessed) {
        transforms.add(BlurTransformation(context, blurRadius))
    }
    // All local transforms are applied together in list order: crop, rounding, circle, then blur.
    if (transforms.isNotEmpty()) {
        ops = ops.transform(*transforms.toTypedArray())
    }
    ops.into(this)
}

/**
 * Loads the url unchanged. Both callbacks are dropped once the activity is gone, so callers need
 * no lifecycle check of their own.
 */
fun loadPictureByBitmap(context: Context, url: String, continuation: (bitmap: Bitmap) -> Unit,onLoadFailed: (()->Unit)?=null) {
    AppLifecycleTracker.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .skipMemoryCache(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
        .into(
            object : LoadTarget<Bitmap>() {
                // The bitmap is only handed to the callback and not kept here, so there is nothing
                // to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(bitmap: Bitmap, transition: LoadTransition<in Bitmap>?) {
                    if (!ActivityUtils.isActivityAlive(context)) {
                        return
                    }
                    continuation(bitmap)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (!ActivityUtils.isActivityAlive(context)) {
                        return
                    }
                    onLoadFailed?.invoke()
                }
            }
        )
}

/**
 * Requests a square thumbnail of SIZE_SMALL_HEAD_PORTRAIT on each side and delivers it only while
 * the activity is alive. The caller may override the memory-cache choice.
 */
fun loadProfilePhotoByBitmap(context: Context, url: String, skipMemoryCache: Boolean? = null, continuation: (bitmap: Bitmap) -> Unit, onLoadFailed: (()->Unit)?=null) {
    AppLifecycleTracker.with(context).asBitmap().load(
        getThumbnailUrl(
            url = url,
            width = SIZE_SMALL_HEAD_PORTRAIT,
            height = SIZE_SMALL_HEAD_PORTRAIT
        )
    )
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .skipMemoryCache(skipMemoryCache?:(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q))
        .into(
            object : LoadTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(bitmap: Bitmap, transition: LoadTransition<in Bitmap>?) {
                    if (!ActivityUtils.isActivityAlive(context)) {
                        return
                    }
                    continuation(bitmap)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (!ActivityUtils.isActivityAlive(context)) {
                        return
                    }
                    onLoadFailed?.invoke()
                }
            }
        )
}
