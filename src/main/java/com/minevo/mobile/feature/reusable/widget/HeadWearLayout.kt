/*
 * Shows a user's headwear either as an SVGA animation or as a static or GIF picture, using two
 * full-size child views stacked in this frame. bind picks one path from a HeadwearUIModel. The
 * SVGA path downloads and decodes the file in a coroutine tied to the view's lifecycle. The
 * picture path loads the URL directly. Each path hides the view the other path uses.
 */
package com.minevo.mobile.feature.reusable.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import kotlinx.coroutines.launch
import lifecycle.LifecycleOwnerUtils

class HeadWearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Used for non-SVGA headwear; it starts GONE so nothing shows until bind loads a URL.
     */
    private val headwearImageView = AppCompatImageView(context).apply { visibility = View.GONE }
    /**
     * Starts hidden and becomes visible only after an SVGA file has been downloaded and decoded.
     */
    val _headSvgaImageView = SVGALifecycleImageView(context).apply { visibility = View.GONE }

    /**
     * Both children match the parent, so headwear fills the layout's size; the SVGA view is added
     * second and draws above the picture view.
     */
    init {
        headwearImageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(headwearImageView)

        _headSvgaImageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(_headSvgaImageView)
    }

    fun bind(headWearUIModel: HeadwearUIModel, headwearSize: Int) {
        if (headWearUIModel.isHasVggPic && !headWearUIModel.headwearUrl.isNullOrEmpty()) {
            // If no lifecycle scope is found, nothing is launched and the SVGA view keeps its
            // previous item and visibility.
            val lifecycleScope = LifecycleOwnerUtils.findLifecycleScope(this)
            lifecycleScope?.launch {
                try {
                    val headwearFile = downloadEffectFile(headWearUIModel.headwearUrl)
                    // Decoded at 150x150 whatever headwearSize is passed.
                    val item = loadSvga(headwearFile, 150, 150)
                    _headSvgaImageView.setVideoItem(item)
                    _headSvgaImageView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // On failure the SVGA view is left as it was and only the message is logged.
                    LogUtil.e("HeadWearLayout", e.localizedMessage)
                }
            }
            // Runs right after launch, without waiting for the download, so the picture view is
            // hidden at once.
            headwearImageView.visibility = View.GONE
            headwearImageView.setImageDrawable(null)
        } else {
            _headSvgaImageView.visibility = View.GONE
            if (headWearUIModel.headwearUrl.isNullOrEmpty()) {
                headwearImageView.visibility = View.GONE
                headwearImageView.setImageDrawable(null)
            } else {
                headwearImageView.visibility = View.VISIBLE
                // A size of 0 or less falls back to SIZE_SMALL_GIFT for both sides, e.g. 0 gives
                // SIZE_SMALL_GIFT square and 80 gives 80x80.
                val width = if (headwearSize > 0) headwearSize else SIZE_SMALL_GIFT
                val height = if (headwearSize > 0) headwearSize else SIZE_SMALL_GIFT
                headwearImageView.loadPicture(headwearImageView.context, headWearUIModel.headwearUrl, width, height, isGif = true)
            }
        }
    }
}
