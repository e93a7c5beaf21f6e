/*
 * Lays out up to maxImageCount images in a grid. setAdapter trims the items, picks rows and
 * columns, adds or removes cached children to match, sets the overflow count on the last cell,
 * then binds each child through the adapter. onMeasure derives a square cell size from the content
 * width, or a single image's size from maxImageSize and aspectRatio, and onLayout places children
 * with it. Children are cached per position and reused across adapters.
 */
package com.minevo.mobile.view.nine

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import app.resources.StyleableIds
import app.view.MoreNumImageView

/**
 * 一个实现微信朋友圈图片展示样式的控件
 *
 * 默认最多展示9张图片，超过时最后一张图片上会有蒙版文字
 *
 * 提供了两种布局展示模式，一种是正常九宫格，一种是井字格（4张图片时起作用）
 */
class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_COUNT = 8
    }

    /**
     * 图片间的间隔，px
     */
    private var spacing = 3

    /**
     * 当只有一张图片时，图片显示的最大尺寸，px
     */
    private var maxImageSize = 250

    /**
     * 当只有一张图片时，图片的宽高比（宽/高）
     */
    private var aspectRatio = 1.0f

    /**
     * 实际展示行列数
     */
    private var columns = 0
    private var rows = 0

    /**
     * 展示的最多图片数
     */
    private var maxImageCount = MAX_COUNT + 1

    /**
     * 展示模式，默认是正常九宫格
     */
    private var layoutMode = 0
    /**
     * Cell views keyed by position; kept after removal so later setAdapter calls reuse them with
     * their click listeners.
     */
    private val imageViews = SparseArray<ImageView>()
    private var adapter: NineGridAdapter<*>? = null
    /**
     * The list currently shown, already cut to maxImageCount; its size is taken as the present
     * child count.
     */
    private var imageList: List<*>? = null
    /**
     * Set in onMeasure and read in onLayout, so layout relies on a prior measure pass.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    init {
        // 转换dp到px
        val metrics = context.resources.displayMetrics
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing.toFloat(), metrics).toInt()
        maxImageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxImageSize.toFloat(), metrics).toInt()
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.NineGridView)
        spacing = typedArray.getDimension(0, spacing.toFloat()).toInt()
        maxImageSize = typedArray.getDimensionPixelSize(4, maxImageSize)
        aspectRatio = typedArray.getFloat(3, aspectRatio)
        maxImageCount = typedArray.getInt(1, maxImageCount)
        layoutMode = typedArray.getInt(2, layoutMode)
        typedArray.recycle()
    }

    /**
     * Makes the child count equal newViewCount; with no previous list it only adds. Example: 5
     * shown before and 3 now removes children 3 and 4, while 3 before and 5 now adds cached views
     * for 3 and 4.
     */
    private fun updateChildCount(newViewCount: Int) {
        if (imageList == null) {
            for (i in 0 until newViewCount) {
                addView(obtainImageView(i), generateDefaultLayoutParams())
            }
            return
        }
        val originalViewCount = imageList?.size?:0
        if (originalViewCount > newViewCount) {
            removeViews(newViewCount, originalViewCount - newViewCount)
        } else if (originalViewCount < newViewCount) {
            for (i in originalViewCount until newViewCount) {
                addView(obtainImageView(i), generateDefaultLayoutParams())
            }
        }
    }

    /**
     * Positions are requested in ascending order from 0, so the cache holds keys 0 to size-1 and a
     * smaller position is a hit.
     */
    private fun obtainImageView(position: Int): ImageView {
        if (position < imageViews.size()) {
            return imageViews[position]
        }
        val imageView = NineImageFactory.createImageView(context)
        // The adapter is read at click time, so a reused view reports to whichever adapter is set
        // then.
        imageView.setOnClickListener {
            adapter?.let { it.clickListener?.onItemClick(it, imageView, position) }
        }
        imageViews.put(position, imageView)
        return imageView
    }

    private fun bindChildren() {
        val list = imageList ?: return
        val size = list.size
        for (i in 0 until size) {
            val child = getChildAt(i)
            val imageView = child as ImageView
            adapter?.bindView(imageView, i)
        }
    }

    /**
     * 更新超过最多展示数时的更多字样
     */
    private fun updateMoreNum(totalCount: Int) {
        // Example: maxImageCount 9 and 12 items makes the ninth child show 3 more.
        if (totalCount > maxImageCount) {
            val child = getChildAt(maxImageCount - 1)
            if (child is MoreNumImageView ) {
                child.setMoreNum(totalCount - maxImageCount)
            }
        } else {
            // The cell may be detached now but reused later, so its old count is cleared.
            val cached = imageViews[maxImageCount - 1]
            if (cached is MoreNumImageView) {
                cached.setMoreNum(0)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adapter?.onAttached()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter?.onDetached()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val list = imageList ?: return
        val size = list.size
        for (i in 0 until size) {
            val imageView = getChildAt(i) as ImageView
            // i / columns gives the row and i % columns the column; with 3 columns, i = 4 sits at
            // row 1, column 1.
            val columnPosition = i / columns
            val rowPosition = i % columns
            val _l = paddingLeft + rowPosition * (imageWidth + spacing)
            val _t = paddingTop + columnPosition * (imageHeight + spacing)
            imageView.layout(_l, _t, _l + imageWidth, _t + imageHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val contentWidth = width - paddingLeft - paddingRight
        var height = 0
        val list = imageList
        if (list != null && list.isNotEmpty()) {
            val size = list.size
            // One image: width is maxImageSize capped by the content width, and height follows
            // aspectRatio. Example: contentWidth 600, maxImageSize 500 and aspectRatio 0.5 give
            // 500 by 1000; the height exceeds 500, so it is scaled to 250 by 500.
            if (size == 1) {
                // 处理单张图片的尺寸
                var singleWidth = if (maxImageSize > contentWidth) contentWidth else maxImageSize
                imageWidth = singleWidth
                imageHeight = (singleWidth / aspectRatio).toInt()
                // 如果设置了最大尺寸限制，那么就要检查缩小后的尺寸是否符合
                if (imageHeight > maxImageSize) {
                    singleWidth = (singleWidth * (maxImageSize * 1.0f / imageHeight)).toInt()
                    imageWidth = singleWidth
                    imageHeight = maxImageSize
                }
            } else {
                // Cells are square and sized for three columns even in 2x2 mode; contentWidth 306
                // with spacing 3 gives 100.
                imageWidth = (contentWidth - spacing * (3 - 1)) / 3   //最多3列
                imageHeight = imageWidth
            }
            width = imageWidth * columns + spacing * (columns - 1) + paddingLeft + paddingRight
            height = imageHeight * rows + spacing * (rows - 1) + paddingTop + paddingBottom
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Order matters: updateChildCount reads the old imageList, so it runs before imageList is
     * replaced, and binding runs last, once the children exist. An empty list hides the view and
     * returns early.
     */
    fun <T> setAdapter(adapter: NineGridAdapter<T>) {
        this.adapter = adapter
        var list: List<*> = adapter.items
        if (list.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        var imageCount = list.size
        // Trims only when the cap is positive and below the item count; 12 items with a cap of 9
        // keeps 9.
        if (maxImageCount in 1 until imageCount) {
            imageCount = maxImageCount
            list = list.subList(0, imageCount)
        }
        // 通过图片数量确定行列数
        rows = imageCount / 3 + if (imageCount % 3 != 0) 1 else 0
        columns = 3
        if (layoutMode == 1 && imageCount == 4) {
            // 启用井字排列模式且只有4张图片，这种情况下强制两行两列
            rows = 2
            columns = rows
        }
        updateChildCount(imageCount)
        // Uses the untrimmed count so the overflow number covers the hidden items.
        updateMoreNum(adapter.items.size)
        imageList = list
        // onLayout中放置子view，所以这里要重新布局
        requestLayout()
        bindChildren()
    }
}
