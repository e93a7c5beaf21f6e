/*
 * Lays out a stack of cards for a RecyclerView and runs the swipe, drag and return animations.
 * onLayoutChildren attaches up to three views starting at topPosition and adds the deepest one
 * first, so the top card is added last. swipe animates the top view off screen. When the animation
 * ends, it advances topPosition, requests a layout and tells the listener. drag and cancelDrag
 * only change the top view's translation and rotation, so the stack order stays the same until a
 * swipe finishes.
 */
package com.minevo.mobile.feature.acrossmatching.across.slide

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.ui.acrossmatching.across.slide.Direction
import com.minevo.mobile.ui.acrossmatching.across.slide.StackFrom

/**
 * Lays the cards from [topPosition] on top of each other, the top card drawn last. A swipe, by
 * code or by drag, moves the top card out of view and then shows the next one.
 */
class CardStackLayoutManager @JvmOverloads constructor(
    private val context: Context,
    private val listener: CardStackListener? = null,
    private val stackFrom: StackFrom = StackFrom.None
) : RecyclerView.LayoutManager() {

    /**
     * Adapter position of the top card. It changes through scrollToPosition, a finished swipe, the
     * resets to 0 and the clamp in onLayoutChildren.
     */
    var topPosition = 0
        private set

    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var rewindAnimationSetting = RewindAnimationSetting.Builder().build()
    /**
     * True from the start of a swipe animation until its end action runs, which keeps swipes from
     * overlapping.
     */
    private var swiping = false

    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) {
        swipeAnimationSetting = setting
    }

    fun setRewindAnimationSetting(setting: RewindAnimationSetting) {
        rewindAnimationSetting = setting
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    /**
     * A new adapter restarts the stack at its first item and drops every attached view.
     */
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        topPosition = 0
        removeAllViews()
    }

    /**
     * Any data change resets the stack to position 0, so cards already swiped are shown again on
     * the next layout.
     */
    override fun onItemsChanged(recyclerView: RecyclerView) {
        topPosition = 0
    }

    /**
     * Takes any position without a bounds check; onLayoutChildren clamps values above itemCount.
     */
    override fun scrollToPosition(position: Int) {
        topPosition = position
        requestLayout()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // All views are scrapped and added again on every pass, so the code below resets each
        // view's animation state.
        detachAndScrapAttachedViews(recycler)
        // Clamped to itemCount, not itemCount - 1. Once every card is swiped, topPosition equals
        // itemCount and the loop adds nothing.
        if (topPosition > state.itemCount) {
            topPosition = state.itemCount
        }
        // For example, with 10 items and topPosition 8, last = min(11, 10) - 1 = 9, so positions 9
        // and then 8 are added. With topPosition 10, the range 9 downTo 10 is empty.
        val last = minOf(topPosition + VISIBLE_COUNT, state.itemCount) - 1
        // Going from the deepest card up to topPosition adds the top card last, so it is drawn
        // above the others.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            // Every card fills the same rectangle inside the padding, so the cards overlap
            // exactly.
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            // Reset because a recycled view may still carry the translation, rotation or alpha
            // left from a swipe or drag.
            view.translationX = 0f
            view.translationY = 0f
            view.rotation = 0f
            view.alpha = 1f
        }
    }

    /**
     * The attached view whose adapter position equals topPosition, or null when no such view is
     * attached, as on an empty or finished stack.
     */
    internal fun topView(): View? = (0 until childCount)
        .mapNotNull { getChildAt(it) }
        .firstOrNull { getPosition(it) == topPosition }

    /**
     * Moves the top card out of view towards the direction of the swipe setting.
     */
    internal fun swipe() = swipe(swipeAnimationSetting.direction, swipeAnimationSetting.duration.toLong(), swipeAnimationSetting)

    /**
     * Returns without doing anything when there is no top view or a swipe is already running.
     * position is captured here, so the end action advances from the card that was actually
     * swiped.
     */
    internal fun swipe(direction: Direction, duration: Long, setting: SwipeAnimationSetting = swipeAnimationSetting) {
        val view = topView() ?: return
        if (swiping) {
            return
        }
        swiping = true
        val position = topPosition
        val animator = view.animate()
            .setDuration(duration)
            .setInterpolator(setting.interpolator)
            .withEndAction {
                swiping = false
                // The next layout then rebuilds the stack from the following card. The listener is
                // told only after that layout has been requested.
                topPosition = position + 1
                requestLayout()
                listener?.onCardSwiped(position, direction)
            }
        when (direction) {
            // A horizontal swipe moves the card 1.5 widths, for example 600 px on a 400 px wide
            // view, and tilts it 20 degrees. A vertical swipe moves it 1.5 heights with no tilt.
            Direction.Left -> animator.translationX(-width * 1.5f).rotation(-MAX_DEGREE)
            Direction.Right -> animator.translationX(width * 1.5f).rotation(MAX_DEGREE)
            Direction.Top -> animator.translationY(-height * 1.5f)
            Direction.Bottom -> animator.translationY(height * 1.5f)
        }
        animator.start()
    }

    /**
     * Puts a dragged top card back in place.
     */
    internal fun cancelDrag() {
        // Animates the top card back to rest using the duration and easing of the rewind setting.
        topView()?.animate()
            ?.translationX(0f)
            ?.translationY(0f)
            ?.rotation(0f)
            ?.setDuration(rewindAnimationSetting.duration.toLong())
            ?.setInterpolator(rewindAnimationSetting.interpolator)
            ?.start()
    }

    /**
     * Rotation follows the drag. A dx of half the width gives 10 degrees, and rotation caps at 20
     * degrees from one full width on. coerceAtLeast(1) keeps the division off a zero width.
     */
    internal fun drag(dx: Float) {
        val view = topView() ?: return
        view.translationX = dx
        view.rotation = MAX_DEGREE * (dx / width.coerceAtLeast(1)).coerceIn(-1f, 1f)
    }

    private companion object {
        /**
         * At most this many cards are attached at once.
         */
        const val VISIBLE_COUNT = 3
        const val MAX_DEGREE = 20f
    }
}
