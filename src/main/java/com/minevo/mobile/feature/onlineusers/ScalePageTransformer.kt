/*
 * Scales and fades ViewPager2 pages by their offset from the centre. A page at position 0 is full
 * size and opaque. Toward ±1 it shrinks to no less than 95% scale, and its alpha falls to 0.5.
 * Pages more than one width away are made fully transparent.
 */
package com.minevo.mobile.feature.onlineusers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        val maxScale = 1.0f
        val minScale = 0.95f

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0F
        } else if (position <= 1) { // [-1,1]
            // The scale bottoms out once |position| reaches 0.05. For example, position 0.02 gives
            // a scale of 0.98 and an alpha of 0.5 + 0.03 / 0.05 × 0.5 = 0.8.
            val scaleFactor = Math.max(minScale, maxScale - Math.abs(position))

            val horizontalMargin = pageWidth * (maxScale - scaleFactor) / 2
            val verticalMargin = pageHeight * (maxScale - scaleFactor) / 2
            view.translationX = if (position < 0) horizontalMargin - verticalMargin / 2 else horizontalMargin + verticalMargin / 2
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            view.alpha = 0.5f + (scaleFactor - minScale) / (maxScale - minScale) * 0.5f
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0F
        }
    }
}
