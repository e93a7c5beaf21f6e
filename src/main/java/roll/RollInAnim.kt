package roll

import android.animation.ObjectAnimator
import android.view.View
import app.room.animation.BaseAnimator

/** Rolls the view in from its left while fading it in. */
class RollInAnim : BaseAnimator() {
    override fun animateView(target: View?) {
        val width = (target?.width ?: 0).toFloat()
        animatorSet?.playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(target, "translationX", -width, 0f),
            ObjectAnimator.ofFloat(target, "rotation", -120f, 0f)
        )
    }
}
