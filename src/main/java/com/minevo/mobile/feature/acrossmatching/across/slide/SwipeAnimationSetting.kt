/*
 * Immutable swipe settings that can only be made through the Builder. The defaults are Right,
 * Normal (200 ms) and accelerating easing. CardStackLayoutManager.swipe() uses all three values.
 */
package com.minevo.mobile.feature.acrossmatching.across.slide

import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import com.minevo.mobile.ui.acrossmatching.across.slide.Direction

/**
 * How a card leaves the stack when swiped by code: its direction, length and easing.
 */
class SwipeAnimationSetting private constructor(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator
) {

    /**
     * A drag-release swipe from CardStackView passes its own direction and duration but still
     * takes its easing from this setting.
     */
    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration
        private var interpolator: Interpolator = AccelerateInterpolator()

        fun setDirection(direction: Direction) = apply { this.direction = direction }

        fun setDuration(duration: Int) = apply { this.duration = duration }

        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }

        fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}
