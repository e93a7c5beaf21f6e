package roll

import android.animation.ObjectAnimator
import android.view.View
import app.room.animation.BaseAnimator

/** Rolls the view out to its right while fading it out. */
class RollOutAnim : BaseAnimator() {
    override fun animateView(target: View?) {
        val width = (target?.width ?: 0).toFloat()
        animatorSet?.playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(target, "translationX", 0f, width),
            ObjectAnimator.ofFloat(target, "rotation", 0f, 120f)
        )
    }
}
