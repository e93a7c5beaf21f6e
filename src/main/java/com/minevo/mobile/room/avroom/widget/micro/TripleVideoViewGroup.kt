/*
 * Lays out three video mic slots: one square slot at the top start, and two half-width slots side
 * by side beneath it. The base class calls buildViewGroup once per slot position. Each call
 * creates a transparent RelativeLayout, stores it in the shared viewGroupContainer under that
 * position, and adds it to this group. Item views from createItemView fill whichever container
 * holds them. Every slot shares the same rounded outline, and computeCenterPoint derives each
 * slot's anchor point from where its container sits in the window.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Point
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.qualerix.library_utils.log.LogUtil
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens

class TripleVideoViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoViewGroup<TripleVideoItemView>(
    context, attrs, defStyleAttr
) {
    /**
     * Each lower slot plus its margins spans exactly this half. For example, with a 1080px screen
     * at density 3, the left slot is 540 - 15 - 5 = 520px wide, with a 15px left margin and a 5px
     * right margin, which adds up to 540.
     */
    private val halfScreenWidth: Int
    private val baseWidth: Int
    private val rowHeight : Int
    /**
     * The top slot is square, so this is also the top offset that pushes the lower row beneath it.
     */
    private val baseHeight : Int
    private val sideMargin : Int = ConvertUtils.dp2px(1.5f)
    private val innerMargin : Int = ConvertUtils.dp2px(5f)

    //第1个麦位y轴需要错开布局。
    private val firstYOffset : Int = ConvertUtils.dp2px(50f)
    /**
     * These offsets are added to a lower slot's window location in computeCenterPoint; they are
     * not measured from the view's real size.
     */
    private val otherXOffset : Int = ConvertUtils.dp2px(60f)
    private val otherYOffset : Int = ConvertUtils.dp2px(150f)
    private val firstXOffset : Int = ConvertUtils.dp2px(35f)

    /**
     * Screen width is read once here, so slot sizes do not follow later width changes.
     */
    init {
        halfScreenWidth = Dimens.screenWidth / 2
        baseWidth = Dimens.dpToPx(156)
        rowHeight = halfScreenWidth + Dimens.dpToPx(40)
        baseHeight = baseWidth
    }

    /**
     * Built once on first use and shared by all three slots. NONE skips locking, so the first
     * access is expected from a single thread.
     */
    private val viewOutlineProvider: ViewOutlineProvider by lazy(LazyThreadSafetyMode.NONE) {
        object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is recomputed from system display metrics on every outline request.
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f,
                    Resources.getSystem().displayMetrics
                )
                outline.setRoundRect(
                    0, 0,
                    view.width,
                    view.height,
                    radius
                )
            }
        }
    }


    private fun addLeftSlot(realMicPosition: Int, multiViewGroupArray: SparseArray<ViewGroup>) {
        val topViewGroup = RelativeLayout(context)
        val layoutParams = RelativeLayout.LayoutParams(halfScreenWidth- innerMargin - sideMargin, rowHeight - innerMargin)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
        // A top margin of baseHeight + innerMargin places this row just below the top slot with a
        // gap. The larger innerMargin sits on the outer edge and sideMargin on the inner edge.
        layoutParams.setMargins(innerMargin, baseHeight + innerMargin, sideMargin, 0)
        topViewGroup.layoutParams = layoutParams
        topViewGroup.setBackgroundColor(ContextCompat.getColor(topViewGroup.context,
            R.color.transparent))
        // A generated id lets the container be told apart from its siblings inside this
        // RelativeLayout.
        topViewGroup.id = View.generateViewId()
        multiViewGroupArray.put(realMicPosition, topViewGroup)
        addView(topViewGroup)

    }

    private fun addRightSlot(realMicPosition: Int, multiViewGroupArray: SparseArray<ViewGroup>) {
        val topViewGroup = RelativeLayout(context)
        val layoutParams = RelativeLayout.LayoutParams(halfScreenWidth- innerMargin - sideMargin, rowHeight - innerMargin)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
        // Mirrors the left slot: the margins are swapped so the larger gap stays on the outer
        // edge.
        layoutParams.setMargins(sideMargin, baseHeight + innerMargin, innerMargin, 0)
        topViewGroup.layoutParams = layoutParams
        topViewGroup.setBackgroundColor(ContextCompat.getColor(topViewGroup.context,
                R.color.transparent))
        topViewGroup.id = View.generateViewId()
        multiViewGroupArray.put(realMicPosition, topViewGroup)
        addView(topViewGroup)

    }

    private fun addTopSlot(realMicPosition: Int, multiViewGroupArray: SparseArray<ViewGroup>) {
        val topViewGroup = RelativeLayout(context)
        val layoutParams = RelativeLayout.LayoutParams(baseWidth,baseHeight)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        // Only a start margin is set, so the top slot touches the top edge.
        layoutParams.setMargins(innerMargin, 0, 0, 0)
        topViewGroup.layoutParams = layoutParams
        topViewGroup.setBackgroundColor(ContextCompat.getColor(topViewGroup.context,
                R.color.transparent))
        topViewGroup.id = View.generateViewId()
        multiViewGroupArray.put(realMicPosition, topViewGroup)
        addView(topViewGroup)

    }


    /**
     * This count matches the three positions that buildViewGroup handles: -1, 0 and 1.
     */
    override fun getMicCount(): Int {
        return 3
    }

    /**
     * The position is ignored; every slot gets the same view type, filling its container.
     */
    override fun createItemView(realMicPosition: Int): TripleVideoItemView {
        val videoItemView = TripleVideoItemView(context)
        videoItemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return videoItemView
    }

    override fun buildViewGroup(realMicPosition: Int) {
        LogUtil.d("room_log_IM","buildViewGroup -- $realMicPosition")
        val multiViewGroupArray = viewGroupContainer
        // With no container map, no slot is built; the call only logs and returns.
        if (multiViewGroupArray == null) {
            LogUtil.i(
                "room_log_IM",
                "TripleVideoViewGroup -- buildViewGroup -- multiViewGroupArray is empty!"
            )
            return
        }
        // Any position other than -1, 0 or 1 adds nothing and stores nothing in the map.
        when (realMicPosition) {
            -1 ->{
                addTopSlot(realMicPosition, multiViewGroupArray)
            }
            0 -> {
                addLeftSlot(realMicPosition, multiViewGroupArray)
            }
            1 -> {
                addRightSlot(realMicPosition, multiViewGroupArray)
            }
        }
    }
    override fun getMicroOutlineProvider(realMicPosition: Int): ViewOutlineProvider {
            return viewOutlineProvider
    }

    override fun computeCenterPoint(realMicPosition: Int, viewGroup: ViewGroup): Point {
        val viewGroupLocation = IntArray(2)
        viewGroup.getLocationInWindow(viewGroupLocation)
        // Position -1 uses the smaller first offsets. For example, a container at (15, 0) yields
        // the point (15 + firstXOffset, 0 + firstYOffset).
        val centerPoint: Point = if (realMicPosition == -1) {
            Point(viewGroupLocation[0] + firstXOffset,
                    viewGroupLocation[1] + firstYOffset)
        } else {
            Point(viewGroupLocation[0] + otherXOffset,
                    viewGroupLocation[1] + otherYOffset)
        }
        return centerPoint
    }

    /**
     * Calls release() once the view leaves the window, after the superclass has detached.
     */
    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }


}
