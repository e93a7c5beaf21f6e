package com.minevo.mobile.feature.acrossmatching.across.slide

/**
 * Card animation lengths in milliseconds.
 */
enum class Duration(val duration: Int) {
    Fast(100),
    Normal(200),
    Slow(500)
}
