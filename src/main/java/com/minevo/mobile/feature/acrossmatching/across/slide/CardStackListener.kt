package com.minevo.mobile.feature.acrossmatching.across.slide

import com.minevo.mobile.ui.acrossmatching.across.slide.Direction

/**
 * Told when the top card at [position] has left the stack towards [direction].
 */
interface CardStackListener {
    fun onCardSwiped(position: Int, direction: Direction)
}
