package scale

import android.animation.ObjectAnimator
import android.view.View
import app.room.animation.BaseAnimator

/** Grows the view to its full size while fading it in. */
class ZoomInAnim : BaseAnimator() {
    override fun animateView(target: View?) {
        animatorSet?.playTogether(
            ObjectAnimator.ofFloat(target, "scaleX", 0.45f, 1f),
            ObjectAnimator.ofFloat(target, "scaleY", 0.45f, 1f),
            ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
        )
    }
}
