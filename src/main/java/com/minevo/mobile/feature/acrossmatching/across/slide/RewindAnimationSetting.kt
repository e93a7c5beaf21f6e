/*
 * Immutable rewind settings that can only be made through the Builder. The defaults are Bottom,
 * Normal (200 ms) and decelerating easing. cancelDrag in CardStackLayoutManager reads the duration
 * and easing from it.
 */
package com.minevo.mobile.feature.acrossmatching.across.slide

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import com.minevo.mobile.ui.acrossmatching.across.slide.Direction

/**
 * How a swiped card comes back onto the stack: its direction, length and easing.
 */
class RewindAnimationSetting private constructor(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator
) {

    /**
     * Every setter returns the builder for chaining, and each build call creates a new setting
     * from the current values.
     */
    class Builder {
        private var direction = Direction.Bottom
        private var duration = Duration.Normal.duration
        private var interpolator: Interpolator = DecelerateInterpolator()

        fun setDirection(direction: Direction) = apply { this.direction = direction }

        fun setDuration(duration: Int) = apply { this.duration = duration }

        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }

        fun build() = RewindAnimationSetting(direction, duration, interpolator)
    }
}
