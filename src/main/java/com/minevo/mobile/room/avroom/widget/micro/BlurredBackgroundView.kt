/*
 * Builds a full-size image view that sits behind a container's content for audio-only seats. It
 * loads the member avatar through Glide as a blurred, optionally rounded background. The first
 * transformation in the chain also passes a scaled copy of the incoming bitmap to the main thread,
 * and onDraw paints that copy centred on top of the blur. For any other model, the view clears its
 * image and leaves the container. Loading starts only when the view is not already a child, so it
 * joins the container at most once.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelridor.xchat_core.utils.blur.BlurTransformation
import com.minevo.mobile.utils.Dimens
import com.bumptech.glide.Glide as AppLifecycleTracker
import bitmaputil.BlurUtils
import java.security.MessageDigest

class BlurredBackgroundView(context: Context) : AppCompatImageView(context) {

    /**
     * 背景图片需要先进行处理
     */
    private var blurredBitmap: Bitmap? = null

    private val paint: Paint = Paint()

    private var placeholderModel: MicPlaceholderUiModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Matches the parent and stretches the blurred image to fill it.
        scaleType = ImageView.ScaleType.FIT_XY
    }

    fun bindPlaceholder(uiModel: MicPlaceholderUiModel?, container: ViewGroup) {
        if (uiModel != null && uiModel.isOnlyAudio) {
            this.placeholderModel = uiModel
            // If the view is already a child, a later model with another avatar or size does not
            // start a new load.
            if (container.indexOfChild(this) == -1) {
                val customTransformation = object : BitmapTransformation() {
                    override fun transform(
                            pool: BitmapPool,
                            toTransform: Bitmap,
                            outWidth: Int,
                            outHeight: Int
                    ): Bitmap {
                        // Scales the original to a centeredAvatarSize square, then passes that
                        // result to BlurUtils.fitToSize with Dimens.largeAvatarSize.
                        val scaled = BlurUtils.fitToSize(BlurUtils.scaleBitmap(toTransform, uiModel.centeredAvatarSize, uiModel.centeredAvatarSize, 0), Dimens.largeAvatarSize)
                        // Glide runs transformations off the main thread, so the bitmap is handed
                        // to the UI thread before onDraw can use it.
                        post {
                            blurredBitmap = scaled
                            invalidate()
                        }
                        // Returns the input unchanged, so the blur step works on the original
                        // image and not on the scaled copy.
                        return toTransform
                    }

                    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                        // The key contains this anonymous object's hashCode, which differs for
                        // each bind, so each load gets its own disk cache key.
                        messageDigest.update(
                                "BlurTransformation(radius=${Dimens.mediumAvatarSize}, hashCode=${hashCode()})".toByteArray()
                        )
                    }
                }
                // 模糊
                val blurTransformation = BlurTransformation(context, 10, 2)
                // A positive radius adds corner rounding after the blur; a radius of 0 skips it.
                val transformations = if (uiModel.radius > 0) {
                    arrayOf(customTransformation, blurTransformation, RoundedCorners(uiModel.radius))
                } else {
                    arrayOf(customTransformation, blurTransformation)
                }
                // 定义了转换
                AppLifecycleTracker.with(context)
                        .asBitmap()
                        .load(uiModel.avatarUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transform(*transformations)
                        .into(this)
                // Negative Z places this view below siblings that have default elevation.
                translationZ = -1f
                container.addView(this)
            }
        } else {
            // Only the Glide image is cleared; blurredBitmap is kept and onDraw still paints it.
            setImageDrawable(null)
            if (container.indexOfChild(this) != -1) {
                container.removeView(this)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        blurredBitmap?.also {
            // Centres the bitmap. For a 300 px wide view and a 120 px bitmap, left = 150 - 60 =
            // 90.
            canvas.drawBitmap(
                    it,
                    (measuredWidth / 2).toFloat() - it.width / 2,
                    (measuredHeight / 2).toFloat() - it.height / 2,
                    paint
            )
        }
    }
}
