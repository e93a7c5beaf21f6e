package com.minevo.mobile.room.audio.pk

import android.widget.ImageView
import android.widget.RelativeLayout
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens

/**
 * The animations played over the audio room when a PK starts and ends: the PK mark grows in at
 * the centre, stays a moment and fades out, then leaves the container.
 */
object PkViewStubUtil {

    private const val IN_DURATION = 400L
    private const val HOLD_DURATION = 800L
    private const val OUT_DURATION = 400L

    fun showPkStartAnimation(container: RelativeLayout) {
        play(container, R.drawable.ic_audio_room_pk_flag, null)
    }

    /**
     * [onEnd] runs once the animation has left the container.
     */
    fun showPkEndAnimation(container: RelativeLayout, onEnd: () -> Unit) {
        play(container, R.drawable.ic_pk_result_win, onEnd)
    }

    private fun play(container: RelativeLayout, imageRes: Int, onEnd: (() -> Unit)?) {
        val size = Dimens.dpToPx(160)
        val view = ImageView(container.context).apply {
            setImageResource(imageRes)
            scaleType = ImageView.ScaleType.FIT_CENTER
            alpha = 0f
            scaleX = 0.5f
            scaleY = 0.5f
        }
        val params = RelativeLayout.LayoutParams(size, size).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        container.addView(view, params)
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(IN_DURATION).withEndAction {
            view.animate().alpha(0f).setStartDelay(HOLD_DURATION).setDuration(OUT_DURATION).withEndAction {
                container.removeView(view)
                onEnd?.invoke()
            }
        }
    }
}
