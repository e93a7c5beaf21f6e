/*
 * Maps each named animation to an animator class and, by reflection, builds a fresh BaseAnimator
 * from it on every read of animator.
 */
package com.minevo.mobile.room.uikit.animateboxer

import app.room.animation.BaseAnimator
import roll.RollInAnim
import roll.RollOutAnim
import scale.BounceInAnim
import scale.ZoomInAnim
import scale.ZoomOutAnim

enum class AnimateEnum(private val animatorClazz: Class<*>) {
    RollIn(RollInAnim::class.java),
    RollOut(RollOutAnim::class.java),
    ZoomIn(ZoomInAnim::class.java),
    ZoomOut(ZoomOutAnim::class.java),
    BounceIn(BounceInAnim::class.java);

    val animator: BaseAnimator
        get() {
            try {
                // This needs a public no-argument constructor, and any reflection or cast failure
                // is rethrown as an Error.
                return animatorClazz.newInstance() as BaseAnimator
            } catch (e: Exception) {
                throw Error("Can not init animatorClazz instance")
            }
        }
}
