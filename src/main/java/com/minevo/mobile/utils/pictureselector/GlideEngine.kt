/*
 * Adapts Glide to PictureSelector's image-loading hooks. Every method first checks the context
 * with ActivityCompatHelper and returns early if the check fails, then builds one Glide request.
 * Album covers and grid cells are decoded at fixed sizes with a placeholder, while full images
 * keep their own size or the caller's bounds. One shared instance is created lazily and handed out
 * by createGlideEngine.
 */
package com.minevo.mobile.utils.pictureselector

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.minevo.mobile.R

/**
 * PictureSelector's image loading through Glide. Nothing is loaded for a finished activity.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // asBitmap lets both transformations act on the decoded bitmap. CenterCrop runs before
        // RoundedCorners, so the corners are rounded on the 180 px square rather than on the
        // uncropped image.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(ALBUM_COVER_SIZE, ALBUM_COVER_SIZE)
            .transform(CenterCrop(), RoundedCorners(ALBUM_COVER_RADIUS))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .override(GRID_IMAGE_SIZE, GRID_IMAGE_SIZE)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * Pausing and resuming act on every request of the Glide manager for this context, not only on
     * those started here.
     */
    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }

    companion object {
        private const val ALBUM_COVER_SIZE = 180
        private const val ALBUM_COVER_RADIUS = 8
        private const val GRID_IMAGE_SIZE = 200

        /**
         * lazy builds the single instance on first use in a thread-safe way. The private
         * constructor leaves createGlideEngine as the only way to get one.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
