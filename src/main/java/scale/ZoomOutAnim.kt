/*
 * Plays alpha and scale changes together, ending with the view at zero size and fully transparent.
 */
package scale

import android.animation.ObjectAnimator
import android.view.View
import app.room.animation.BaseAnimator

/** Shrinks the view while fading it out. */
class ZoomOutAnim : BaseAnimator() {
    override fun animateView(target: View?) {
        // There are three evenly spaced keyframes, so at the midpoint the view is at 30% size and
        // already invisible.
        animatorSet?.playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 1f, 0f, 0f),
            ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.3f, 0f),
            ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.3f, 0f)
        )
    }
}
