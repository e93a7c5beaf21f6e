/*
 * Base adapter for NineGridView: it holds the items, binds each shown cell's ImageView by
 * position, and keeps the click listener the grid's cells call; the grid forwards window attach
 * and detach to it.
 */
package com.minevo.mobile.view.nine

import android.widget.ImageView

abstract class NineGridAdapter<T>(items: List<T> = listOf()) {
    open var items: List<T> = items
    fun getItem(position: Int): T? {
        // Out-of-range positions give null rather than throwing.
        return if (position in items.indices) items[position] else null
    }
    /**
     * 在[NineGridView.onAttachedToWindow]中回调
     */
    open fun onAttached() {}

    /**
     * 在[NineGridView.onDetachedFromWindow]中回调
     */
    open fun onDetached() {}

    /**
     * 绑定ImageView，由NineGridView在[NineGridView.setAdapter]时为每个子View回调
     */
    abstract fun bindView(view: ImageView, position: Int)

    private var listener: OnItemClickListener? = null

    /**
     * Returns this for chaining.
     */
    fun setClickListener(clickListener: OnItemClickListener?): NineGridAdapter<T> {
        this.listener = clickListener
        return this
    }

    val clickListener: OnItemClickListener?
        get() = listener

    interface OnItemClickListener {
        fun onItemClick(adapter: NineGridAdapter<*>, imageView: ImageView, i: Int)
    }
}
