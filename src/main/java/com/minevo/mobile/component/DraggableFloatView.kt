/*
 * A floating ConstraintLayout that follows the finger by rewriting its RelativeLayout margins, and
 * treats a short press as a tap. On ACTION_DOWN, onTouchEvent records the press time and the
 * finger's offset from the margins. ACTION_MOVE clamps and applies new margins, and ACTION_UP
 * hands off to handleClick, which calls completion. The parent must supply
 * RelativeLayout.LayoutParams, or the casts throw. The screen size is read once, at construction.
 */
package com.minevo.mobile.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils

open class DraggableFloatView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Press time, which handleClick compares with the release time.
     */
    protected var mDownTimeMillis: Long = 0
    /**
     * Distance from the finger's raw position to the margins at press time, so the view keeps its
     * grip point instead of jumping.
     */
    protected var xDelta = 0
    protected var yDelta = 0
    open var completion: (() -> Unit)? = null

    /**
     * Strip at the bottom of the screen, 70 dp high, that the view may not enter.
     */
    protected var bottomViewHeight = Dimens.dpToPx(70)
    // 屏幕高度
    private val screenHeight: Int
    private val screenWidth: Int
    init {
        screenHeight = Dimens.screenHeight
        screenWidth = Dimens.screenWidth
    }


    // 实现点击回调
    private fun handleClick(v: View) {
        // Only elapsed time is checked, so a drag released within 150 ms also counts as a tap;
        // down at 1000 and up at 1120 fires, up at 1200 does not.
        if (System.currentTimeMillis() - mDownTimeMillis > 150) return
        if (v.visibility != View.VISIBLE) return
        completion?.invoke()
    }

    open fun hide() {
        this.setFloatViewVisible(false)
    }

    open fun show() {
        this.visibility = View.VISIBLE
    }

    open fun setFloatViewVisible(show: Boolean) {
        this.visibility = if (show) View.VISIBLE else View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        // Masking drops the pointer-index bits so multi-touch action codes still match.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mDownTimeMillis = System.currentTimeMillis()
                val lParams =
                    this.layoutParams as RelativeLayout.LayoutParams
                xDelta = x - lParams.leftMargin
                yDelta = y - lParams.topMargin
            }
            MotionEvent.ACTION_UP -> {
                handleClick(this)
            }
            MotionEvent.ACTION_MOVE -> {
                val lp =
                    this.layoutParams as RelativeLayout.LayoutParams
                val viewWidth = lp.width
                val viewHeight = lp.height
                var top = y - yDelta
                // For example, a screen height of 2000, a view height of 200 and a strip of 210
                // put the lowest top margin at 1590; the floor of 100 is applied after this cap,
                // so it wins if they cross.
                var bottom =
                    screenHeight - viewHeight - bottomViewHeight// -part of float view height
                // cant move under bottomViewHeight part
                if (top > bottom) {
                    top = bottom
                }
                //cant move up top
                if (top < 100) {
                    top = 100
                }
                lp.topMargin = top
                val screenWidth = screenWidth
                // For example, a screen width of 1080 and a view width of 150 give right 920 and
                // left 864, because integer division makes 1080/5 equal 216.
                var right = screenWidth - viewWidth - 10 // -part of float view width
                var left = screenWidth / 5 * 4
                // margin start is kept at least four fifths of the screen width
                if (RtlUtils.isRtl()) {
                    // In RTL, the margin is 930 minus the raw x in that example (xDelta is not
                    // used), raised to at least 864.
                    val _right = right
                    right = left
                    left = if (_right - x + 10 < right) {
                        right
                    } else {
                        _right - x + 10
                    }
                    lp.marginStart = left
                } else {
                    // In LTR, the margin is x minus xDelta, capped at 920 and raised to at least
                    // 864.
                    if (x - xDelta < right) {
                        right = x - xDelta
                    }
                    if (right < left) {
                        right = left
                    }
                    lp.marginStart = right
                }
                // Reassigning the params triggers a new layout with the changed margins.
                this.layoutParams = lp
            }

        }
        // Returning true consumes every event, including ACTION_DOWN, so the later MOVE and UP
        // events reach this view.
        return true
    }

    fun setFloatViewClickListener(completion: (() -> Unit)?) {
        this.completion = completion
    }

}
