/*
 * Keeps a RecyclerView's rows in a list and loads them page by page through the subclass's
 * loadNextPage. The pageLoading flag lets one request run at a time: once loadNextPage is called,
 * no other page is requested until the subclass calls setData, addData or onLoadError. Each of
 * those clears the flag, and the first two also store the next page number; a next page of zero or
 * less stops scroll-triggered loads.
 */
package recycler

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.R

/**
 * Paged list over a root view holding common_id_recycler_view. Page 1 is requested once the root
 * is posted, and scrolling to the end requests the next page the last load reported (-1: no more).
 */
abstract class RecyclerWrapper<T>(val containerView: View) {

    val recyclerView: RecyclerView = ViewCompat.requireViewById(containerView, R.id.common_id_recycler_view)

    private val items = mutableListOf<T>()
    private var nextPage = 1
    private var pageLoading = false

    private val adapter = object : RecyclerView.Adapter<RecyclerHolder>() {
        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = getItemViewType(items[position], position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
            this@RecyclerWrapper.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
            bindViewHolder(holder, items[position], position)
        }
    }

    init {
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads only on a downward scroll that has reached the bottom, and only while
                // nextPage is positive. For example, after addData(list, 2, 3) the next bottom
                // reach asks for page 3, while after a next page of -1 nothing is asked for.
                if (dy > 0 && nextPage > 0 && !recyclerView.canScrollVertically(1)) {
                    loadPage(nextPage)
                }
            }
        })
        // Posted, so page 1 is requested later on the view's thread rather than from inside this
        // constructor, which runs before the subclass's fields are set.
        recyclerView.post { loadPage(1) }
    }

    private fun loadPage(page: Int) {
        if (pageLoading) {
            return
        }
        pageLoading = true
        loadNextPage(page)
    }

    abstract fun loadNextPage(page: Int)

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder

    abstract fun bindViewHolder(holder: RecyclerHolder, item: T, position: Int)

    open fun getItemViewType(item: T, position: Int): Int = 0

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(containerView.context)

    /** Replaces the items with the first page. */
    fun setData(list: List<T>, nextPage: Int) {
        items.clear()
        items.addAll(list)
        this.nextPage = nextPage
        pageLoading = false
        // Refreshes the whole list, since every position may have changed.
        adapter.notifyDataSetChanged()
    }

    /** Appends a later page. */
    fun addData(list: List<T>, page: Int, nextPage: Int) {
        val start = items.size
        items.addAll(list)
        this.nextPage = nextPage
        pageLoading = false
        // Announces only the appended rows: with 20 items and 10 new ones, positions 20 to 29.
        adapter.notifyItemRangeInserted(start, list.size)
    }

    fun onLoadError() {
        pageLoading = false
    }
}
