/*
 * Shows a user avatar with a head-wear decoration centred over it, with both sizes read from XML
 * attributes. loadAvatar fills the avatar with a circular picture. loadHeadWear either downloads
 * and plays an SVGA file in the view's lifecycle scope or loads the URL as a still picture.
 * clearViews stops and clears the head-wear view and runs automatically on detach.
 */
package com.minevo.mobile.feature.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import kotlinx.coroutines.launch
import lifecycle.LifecycleOwnerUtils
import kotlin.text.isBlank

class UserAvatarHeadWearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val avatarView = AppCompatImageView(context)

    val headWearView = SVGALifecycleImageView(context)

    /**
     * Each size is read by its styleable index, and any size missing from the XML becomes 0 px.
     */
    init {
        with(
            context.obtainStyledAttributes(
                attrs,
                R.styleable.UserAvatarHeadWear
            )
        ) {
            val avatarWidth = getDimensionPixelSize(
                1,
                0
            )
            val avatarHeight = getDimensionPixelSize(
                0,
                0
            )
            val headWearWidth = getDimensionPixelSize(
                3,
                0
            )
            val headWearHeight = getDimensionPixelSize(
                2,
                0
            )
            // The typed array is recycled right after the four reads and before the values are
            // used.
            recycle()
            avatarView.layoutParams = LayoutParams(
                avatarWidth,
                avatarHeight
            ).apply {
                gravity = Gravity.CENTER
            }
            headWearView.layoutParams = LayoutParams(
                headWearWidth,
                headWearHeight
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        // FrameLayout draws children in the order they are added, so the head wear, added second,
        // is drawn above the avatar.
        addView(avatarView)
        addView(headWearView)
    }

    /**
     * Only the head-wear view is stopped and cleared; the avatar picture stays.
     */
    fun clearViews() {
        headWearView.stopAnimation()
        headWearView.clear()
    }

    /**
     * A blank URL keeps the current picture. A size of zero or less falls back to
     * SIZE_MEDIUM_HEAD_PORTRAIT, so loadAvatar(url) and loadAvatar(url, 0) load the same size.
     */
    fun loadAvatar(avatarUrl: String, avatarSize: Int = 0) {
        if (avatarUrl.isBlank()) return
        if (avatarSize <= 0) {
            avatarView.loadPicture(
                context,
                avatarUrl,
                width = SIZE_MEDIUM_HEAD_PORTRAIT,
                height = SIZE_MEDIUM_HEAD_PORTRAIT,
                circle = true,
                placeholder = R.drawable.ic_user_circle_avatar_placeholder,
            )
        } else {
            avatarView.loadPicture(
                context,
                avatarUrl,
                width = avatarSize,
                height = avatarSize,
                circle = true,
                placeholder = R.drawable.ic_user_circle_avatar_placeholder,
            )
        }
    }

    // Animated head wear is downloaded and played as SVGA; otherwise it is loaded as a still image.
    fun loadHeadWear(headWearUrl: String, isVisibleHeadWear: Boolean) {
        if (headWearUrl.isBlank()) return
        // Made visible before loading, since both paths draw into this view.
        if (headWearView.visibility == View.GONE) {
            headWearView.visibility = View.VISIBLE
        }
        if (isVisibleHeadWear) {
            // If no lifecycle scope is found, nothing is loaded. Otherwise the download and a 150
            // × 150 decode run in that scope and are cancelled with it.
            LifecycleOwnerUtils.findLifecycleScope(this)?.launch {
                try {
                    val headWearFile = downloadEffectFile(headWearUrl)
                    val headWearVideoEntity = loadSvga(headWearFile, 150, 150)
                    headWearView.playVideoItem(headWearVideoEntity)
                } catch (e: Exception) {
                    LogUtil.e(
                        "UserAvatarHeadWearView",
                        e.localizedMessage
                    )
                }
            }
        } else {
            // Non-animated head wear takes the still-image path, sized to SIZE_SMALL_GIFT.
            headWearView.loadPicture(
                context,
                headWearUrl,
                width = SIZE_SMALL_GIFT,
                height = SIZE_SMALL_GIFT,
            )
        }
    }

    /**
     * Detaching clears the head wear, so its animation does not keep playing off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearViews()
    }
}
