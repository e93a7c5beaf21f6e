/*
 * Turns scroll events into page requests by comparing the layout manager's item count with the
 * count seen when the last page arrived. loading stays true from a request until the count grows,
 * so only one page is requested at a time. A count that shrinks is taken as a reset to page 1.
 */
package com.minevo.mobile.component

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls [onLoadMore] with the next page number once the last visible item comes within
 * [visibleThreshold] items of the end, and again only after the item count has grown.
 */
abstract class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    private var visibleThreshold = 5
    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var loading = true

    /**
     * The threshold counts rows, so on a 3-span grid the 5 becomes 15 items.
     */
    init {
        when (layoutManager) {
            is GridLayoutManager -> visibleThreshold *= layoutManager.spanCount
            is StaggeredGridLayoutManager -> visibleThreshold *= layoutManager.spanCount
        }
    }

    private fun lastVisibleItemPosition(): Int = when (layoutManager) {
        is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
        is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
        else -> 0
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // A drop in count, such as a list cleared for a refresh, resets paging. With 0 items,
        // loading stays true until the first page arrives.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 40 items, the last visible position at 36 and a threshold of 5, 36 + 5 =
        // 41 > 40, so page 2 is requested.
        if (!loading && lastVisibleItemPosition() + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)
}
