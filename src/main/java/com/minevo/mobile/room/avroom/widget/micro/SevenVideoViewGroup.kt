/*
 * Lays out seven video cells as children of this group: one host cell at the top left, then two
 * rows of three. buildViewGroup maps each mic position (-1 for the host, 0 to 5 for the others) to
 * a builder. Each builder creates a RelativeLayout cell, gives it a generated id, stores it in
 * viewGroupContainer under that position and adds it as a child. Later cells anchor to earlier
 * ones by looking up their ids in that SparseArray, so the host must be built before positions 0
 * to 2, position 0 before 3 to 5, and 3 before 4. computeCenterPoint gives each cell an anchor
 * point from its window location plus fixed offsets.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.qualerix.library_utils.log.LogUtil
import com.minevo.mobile.R
import kotlin.math.roundToInt

/**
 *
 * 七人麦View
 *   -1 是房主位置
 *
 *   ———————
 *   |-1    |
 *   |0|1|2|
 *   |3|4|5|
 *   ———————
 *
 */
class SevenVideoViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseVideoViewGroup<SevenVideoItemView>(context, attrs, defStyleAttr) {

    /**
     * Three columns share ScreenUtils.getScreenWidth(), and integer division drops the remainder: 1080 gives
     * 360, and 1081 also gives 360.
     */
    private val itemWidth2 = ScreenUtils.getScreenWidth() / 3
    /**
     * The 120/120 ratio makes the host cell square: a width of 360 gives a height of 360.
     */
    private val itemHeight = (itemWidth2 * (120f / 120f)).roundToInt()
    /**
     * Lower rows are 1.25 times the column width, so 360 becomes 450.
     */
    private val tallItemHeight = (itemWidth2 * (150f / 120f)).roundToInt()
    /**
     * Separator between cells: each lower cell subtracts it from its height and adds it back as
     * top margin, so a row still spans tallItemHeight (449 + 1 = 450 with a 1 px gap).
     */
    private val gap = ConvertUtils.dp2px(0.5f)
    /**
     * X offset added to every cell's window position in computeCenterPoint.
     */
    private val offsetX = ConvertUtils.dp2px(25f)
    //房主麦序小窗口偏移Y轴
    private val hostOffsetY = ConvertUtils.dp2px(40f)
    /**
     * Y offset for every non-host cell in computeCenterPoint.
     */
    private val offsetY = ConvertUtils.dp2px(75f)

    /**
     * Seven matches the cases buildViewGroup handles: -1 and 0 through 5.
     */
    override fun getMicCount(): Int = 7

    override fun createItemView(realMicPosition: Int): SevenVideoItemView {
        val videoItemView = SevenVideoItemView(context)
        // MATCH_PARENT makes the item fill whichever cell it is placed into; the position argument
        // does not change the item.
        videoItemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return videoItemView
    }

    override fun buildViewGroup(realMicPosition: Int) {
        LogUtil.d("room_log_IM", "buildViewGroup -- $realMicPosition")
        // Without a container there is nowhere to record ids, so no cell is created for this
        // position.
        val multiViewGroupArray = viewGroupContainer ?: run {
            LogUtil.i("room_log_IM", "SevenVideoViewGroup -- buildViewGroup -- multiViewGroupArray is empty!")
            return
        }
        // Placement follows the rules inside each builder, not its name: position 2 sits at the
        // right of the first row below the host, and 5 at the right of the second row below
        // position 0. Positions outside -1 to 5 add nothing.
        when (realMicPosition) {
            -1 -> {
                addTopLeftItem(realMicPosition, multiViewGroupArray)
            }
            0 -> {
                addLeftMiddleItem(realMicPosition, multiViewGroupArray)
            }
            1 -> {
                addCenterMiddleItem(realMicPosition, multiViewGroupArray)
            }
            2 -> {
                addRightBottomItem(realMicPosition, multiViewGroupArray)
            }
            3 -> {
                addLeftBottomItem(realMicPosition, multiViewGroupArray)
            }
            4 -> {
                addCenterItem(realMicPosition, multiViewGroupArray)
            }
            5 -> {
                addRightMiddleItem(realMicPosition, multiViewGroupArray)
            }
        }
    }

    /**
     * The point is the container's window position plus fixed ConvertUtils.dp2px offsets. The host slot uses
     * a smaller Y offset (40 vs 75).
     */
    override fun computeCenterPoint(realMicPosition: Int, viewGroup: ViewGroup): Point {
        val point = IntArray(2)
        viewGroup.getLocationInWindow(point)
        // Example at density 3 with the container at (0, 300): the host gets (75, 420) and the
        // other cells get (75, 525).
        if (realMicPosition == -1) {
            return Point(point[0] + offsetX, point[1] + hostOffsetY)
        }
        return Point(point[0] + offsetX, point[1] + offsetY)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * 左上角
     */
    private fun addTopLeftItem(realMicPosition: Int, sparseArray: SparseArray<ViewGroup>) {
        val itemLayout = RelativeLayout(context)
        itemLayout.layoutParams = RelativeLayout.LayoutParams(itemWidth2, itemHeight).also {
            it.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            it.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        }
        itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.context, R.color.white_alpha_10))
        // The generated id lets later cells anchor to this one through sparseArray lookups.
        itemLayout.id = View.generateViewId()
        sparseArray.put(realMicPosition, itemLayout)
        addView(itemLayout)
    }

    /**
     * 中间
     */
    private fun addCenterItem(realMicPosition: Int, sparseArray: SparseArray<ViewGroup>) {
        val itemLayout = RelativeLayout(context)
        // Width loses two gaps and gets them back as left and right margins, so the middle column
        // still spans itemWidth2: 358 + 1 + 1 = 360.
        val rlp = RelativeLayout.LayoutParams(itemWidth2 - gap * 2, tallItemHeight - gap).also {
            it.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            // END_OF position 3 and BELOW position 0 need those cells built first; a missing entry
            // gives anchor id 0, which RelativeLayout treats as no anchor.
            it.addRule(RelativeLayout.END_OF, sparseArray[3]?.id ?: 0)
            it.addRule(RelativeLayout.BELOW, sparseArray[0]?.id ?: 0)
        }
        rlp.setMargins(gap, gap, gap, 0)
        itemLayout.layoutParams = rlp

        itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.context, R.color.white_alpha_10))
        itemLayout.id = View.generateViewId()
        sparseArray.put(realMicPosition, itemLayout)
        addView(itemLayout)
    }

    /**
     * 左下
     */
    private fun addLeftBottomItem(realMicPosition: Int, sparseArray: SparseArray<ViewGroup>) {
        val itemLayout = RelativeLayout(context)
        itemLayout.layoutParams = RelativeLayout.LayoutParams(itemWidth2, tallItemHeight - gap).also {
            it.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            // Anchored below position 0 at the left edge, so it opens the second row.
            it.addRule(RelativeLayout.BELOW, sparseArray[0]?.id ?: 0)
        }.also {
            it.topMargin = gap
        }
        itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.context, R.color.white_alpha_10))
        itemLayout.id = View.generateViewId()
        sparseArray.put(realMicPosition, itemLayout)
        addView(itemLayout)
    }

    /**
     * 右上
     */
    private fun addRightBottomItem(realMicPosition: Int, sparseArray: SparseArray<ViewGroup>) {
        val itemLayout = RelativeLayout(context)
        itemLayout.layoutParams = RelativeLayout.LayoutParams(itemWidth2, tallItemHeight - gap).also {
            it.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            // Below the host and against the right edge: the right column of the first row.
            it.addRule(RelativeLayout.BELOW, sparseArray[-1]?.id ?: 0)
        }.also {
            it.topMargin = gap
        }
        itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.context, R.color.white_alpha_10))
        itemLayout.id = View.generateViewId()
        sparseArray.put(realMicPosition, itemLayout)
        addView(itemLayout)
    }

    /**
     * 左上
     */
    private fun addLeftMiddleItem(realMicPosition: Int, sparseArray: SparseArray<ViewGroup>) {
        val itemLayout = RelativeLayout(context)
        itemLayout.layoutParams = RelativeLayout.LayoutParams(itemWidth2, tallItemHeight - gap).also {
            it.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            // Below the host and at the left edge: the first row starts here.
            it.addRule(RelativeLayout.BELOW, sparseArray[-1]?.id ?: 0)
        }.also {
            it.topMargin = gap
        }
        itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.context, R.color.white_alpha_10))
        itemLayout.id = View.generateViewId()
        sparseArray.put(realMicPosition, itemLayout)
        addView(itemLayout)
    }

    /**
     * 右下
     */
    private fun addRightMiddleItem(realMicPosition: Int, sparseArray: SparseArray<ViewGroup>) {
        val itemLayout = RelativeLayout(context)
        itemLayout.layoutParams = RelativeLayout.LayoutParams(itemWidth2, tallItemHeight - gap).also {
            it.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            // Below position 0 and against the right edge: the right column of the second row.
            it.addRule(RelativeLayout.BELOW, sparseArray[0]?.id ?: 0)
        }.also {
            it.topMargin = gap
        }
        itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.context, R.color.white_alpha_10))
        itemLayout.id = View.generateViewId()
        sparseArray.put(realMicPosition, itemLayout)
        addView(itemLayout)
    }

    /**
     * 二楼中间
     */
    private fun addCenterMiddleItem(realMicPosition: Int, sparseArray: SparseArray<ViewGroup>) {
        val itemLayout = RelativeLayout(context)
        val rlp = RelativeLayout.LayoutParams(itemWidth2 - gap * 2, tallItemHeight - gap).also {
            // Placed right of position 0 and below the host, and also centred horizontally in the
            // parent.
            it.addRule(RelativeLayout.END_OF, sparseArray[0]?.id ?: 0)
            it.addRule(RelativeLayout.BELOW, sparseArray[-1]?.id ?: 0)
            it.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        }
        // Same margin scheme as the lower middle cell, so this column keeps the full itemWidth2
        // footprint.
        rlp.setMargins(gap, gap, gap, 0)
        itemLayout.layoutParams = rlp

        itemLayout.setBackgroundColor(ContextCompat.getColor(itemLayout.context, R.color.white_alpha_10))
        itemLayout.id = View.generateViewId()
        sparseArray.put(realMicPosition, itemLayout)
        addView(itemLayout)
    }

}
