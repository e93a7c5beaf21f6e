/*
 * Builds and shows a white, arrowless popup with the room owner's avatar and the room name from a
 * preload model, plus a follow button and a close icon. The Builder inflates the content, sets up
 * a Balloon and wires both buttons. It then returns a wrapper that later reads the same balloon
 * and anchorView from the Builder. Tapping follow closes the popup and then hands the model's uid
 * to the delegate, while the close icon only closes it. Call build before any wrapper method, and
 * set anchorView before either show call, since both properties are lateinit.
 */
package com.minevo.mobile.room.balloon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.pelridor.erban.databinding.BalloonFollowRoomOwnerTipsBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.weak

class FollowRoomOwnerTipsBalloon(
    private val context: Context,
    private val builder: Builder,
) {
    class Builder(
        private val context: Context,
        val preloadModel: FollowRoomOwnerTipsPreloadModel,
    ) {
        /**
         * Read through weak(); when it yields null, the follow tap still closes the popup but
         * notifies no one.
         */
        var delegate: FollowRoomOwnerTipsBalloonDelegate? by weak()

        /**
         * Must be assigned before showAlignTop or showAlignBottom, or they throw
         * UninitializedPropertyAccessException.
         */
        lateinit var anchorView: View

        /**
         * Set by build; a second build replaces it, so every wrapper from this Builder then drives
         * the newest balloon.
         */
        lateinit var balloon: Balloon

        private fun dismissOnClick(balloon: FollowRoomOwnerTipsBalloon, view: View) {
            balloon.dismiss()
        }

        private fun followOnClick(balloon: FollowRoomOwnerTipsBalloon, builder: Builder, view: View) {
            // The completion runs after the popup is closed, so the delegate hears of the follow
            // only once it is gone.
            balloon.dismiss {
                builder.delegate?.onFollow(builder.preloadModel.uid)
            }
        }

        fun build(): FollowRoomOwnerTipsBalloon {
            val contentViewBinding = BalloonFollowRoomOwnerTipsBinding.inflate(LayoutInflater.from(context)).apply {
                roomOwnerAvatarCorneredImageView.loadPicture(
                    context,
                    preloadModel.roomOwnerAvatarImageUIModel.imageUrl,
                    SIZE_SMALL_HEAD_PORTRAIT,
                    SIZE_SMALL_HEAD_PORTRAIT,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    circle = true
                )
                roomNameText.text = preloadModel.roomName
            }

            // When context is not a LifecycleOwner, the safe cast passes null to
            // setLifecycleOwner.
            this.balloon = Balloon.Builder(context).apply {
                setLayout(contentViewBinding.root)
                setBalloonAnimationStyle(R.style.LikeEachOtherBalloonAnimation10)
                setIsVisibleArrow(false)
                setMarginHorizontal(16)
                setCornerRadius(10f)
                setMarginBottom(38)
                setOverlayPadding(10f)
                setHeight(BalloonSizeSpec.WRAP)
                setWidthRatio(1f)
                setBackgroundColorResource(R.color.white)
                // Outside touches and taps on the content leave the popup open, so only the two
                // buttons or dismiss() close it.
                setDismissWhenTouchOutside(false)
                setDismissWhenClicked(false)
                setIsVisibleOverlay(false)
                setDismissWhenShowAgain(false)
                setLifecycleOwner(context as? LifecycleOwner)
            }.build()

            this.balloon.getContentView().rootView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_floating_popup))
            // Passing the Builder lets the wrapper reach the balloon and anchorView later.
            val balloon = FollowRoomOwnerTipsBalloon(context, builder = this)
            contentViewBinding.okButton.setOnClickListener { followOnClick(balloon, this@Builder, it) }
            contentViewBinding.dismissImage.setOnClickListener { dismissOnClick(balloon, it) }
            return balloon
        }
    }

    fun dismiss(completion: (() -> Unit)? = null) {
        // Unregisters this wrapper from CoreManager before closing, then runs the completion
        // synchronously.
        CoreManager.removeClient(this)
        builder.balloon.dismiss()
        completion?.invoke()
    }

    fun isShowing(): Boolean {
        return builder.balloon.isShowing
    }

    fun showAlignTop(xOff: Int, yOff: Int) {
        builder.balloon.showAlignTop(builder.anchorView, xOff, yOff)
    }

    fun showAlignBottom(xOff: Int, yOff: Int) {
        builder.balloon.showAlignBottom(builder.anchorView, xOff, yOff)
    }

    companion object
}
