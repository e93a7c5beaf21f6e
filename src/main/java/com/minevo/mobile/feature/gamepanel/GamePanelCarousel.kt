/*
 * Epoxy carousel laid out as a vertical 4-column grid with a fixed 200dp height and no snapping.
 */
package com.minevo.mobile.feature.gamepanel

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class GamePanelCarousel @JvmOverloads constructor(context: Context) :
    Carousel(context) {
    init {
        // 200dp is converted with the system display metrics, e.g. 400px at density 2.0.
        layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200.0f,
                    Resources.getSystem().displayMetrics,
                )
                    .toInt(),
            )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)

    /**
     * Returning null turns off the snap helper Carousel would otherwise attach.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the models on detach drops the bound views until models are set again.
        clear()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Asking the parent not to intercept lets this grid keep drags instead of an enclosing
        // scroller taking them.
        getParent().requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
    }
}
