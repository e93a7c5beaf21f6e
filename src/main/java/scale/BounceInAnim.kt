package scale

import android.animation.ObjectAnimator
import android.view.View
import app.room.animation.BaseAnimator

/** Fades the view in while it overshoots its size and settles back. */
class BounceInAnim : BaseAnimator() {
    override fun animateView(target: View?) {
        animatorSet?.playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 0f, 1f, 1f, 1f),
            ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 1.05f, 0.9f, 1f),
            ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 1.05f, 0.9f, 1f)
        )
    }
}
