/*
 * Binds a RecyclerView to a subclass that fetches pages and supplies the rows. The wrapper asks
 * for a page through doLoadNextPage, and the subclass answers with setData, onLoadError or
 * showEmptyText. Each answer clears the one-load-at-a-time flag, shows or hides the empty tip and
 * ends the pull refresh. The items list and nextPage are shared with the inner adapter, which
 * reads rows from items and routes clicks and view events back to the overridable hooks.
 */
package listwrapper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * Paged list over a root view holding common_id_recycler_view, and optionally
 * common_id_swipe_refresh_layout and empty_tip_text_view. Page 1 is requested once the root is
 * posted; a pull refreshes from page 1 and reaching the end requests [nextPage] (-1: no more).
 */
abstract class BaseListViewWrapper<T>(val containerView: View) {

    /**
     * Construction throws if the root lacks the recycler view; the refresh layout and empty tip
     * below may be absent.
     */
    private val recyclerView: RecyclerView = ViewCompat.requireViewById(containerView, R.id.common_id_recycler_view)
    private val refreshLayout: SmartRefreshLayout? = containerView.findViewById<SmartRefreshLayout>(R.id.common_id_swipe_refresh_layout)
    private val emptyTipTextView: TextView? = containerView.findViewById<TextView>(R.id.empty_tip_text_view)

    val compositeDisposable = CompositeDisposable()
    val adapter = ListAdapter()
    var items: MutableList<T>? = null
        private set
    var itemClickListener: ItemClickListener<T>? = null
    var nextPage = 1
        private set
    private var pageLoading = false

    init {
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = adapter
        refreshLayout?.setOnRefreshListener { loadPage(1) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that reaches the bottom loads more, and only while
                // nextPage is positive; after setData(rows, 2, -1), reaching the end asks for
                // nothing.
                if (dy > 0 && nextPage > 0 && !recyclerView.canScrollVertically(1)) {
                    loadPage(nextPage)
                }
            }
        })
        // Posting runs the first load after construction, by which time the subclass's own
        // properties, set after this base initializer, are ready.
        recyclerView.post { loadPage(1) }
    }

    /**
     * A second request while one is pending is dropped. doLoadNextPage must end in setData,
     * onLoadError or showEmptyText, or no later page loads.
     */
    private fun loadPage(page: Int) {
        if (pageLoading) {
            return
        }
        pageLoading = true
        doLoadNextPage(page)
    }

    fun recyclerView(): RecyclerView = recyclerView

    /**
     * Unlike the nullable field, this throws when the root has no refresh layout.
     */
    fun refreshLayout(): SmartRefreshLayout = ViewCompat.requireViewById(containerView, R.id.common_id_swipe_refresh_layout)

    abstract fun doLoadNextPage(page: Int)

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    abstract fun onBindViewHolder(holder: BaseViewHolder, item: T, position: Int)

    open fun getItemType(item: T, position: Int): Int = 0

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(containerView.context)

    open fun onItemClick(item: T, position: Int) {
        itemClickListener?.onItemClick(item, position, null)
    }

    open fun onItemLongClick(item: T, position: Int) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onViewRecycled(holder: BaseViewHolder) {}

    open fun getEmptyText(): String = ""

    /**
     * Page 1 (or lower) replaces the items, a later page appends them.
     */
    fun setData(list: List<T>, page: Int, nextPage: Int) {
        val current = items ?: mutableListOf<T>().also { items = it }
        // Page 1 clears the old rows before adding, so a pull refresh replaces the list; page 3
        // adds after the rows already shown.
        if (page <= 1) {
            current.clear()
        }
        current.addAll(list)
        this.nextPage = nextPage
        adapter.notifyDataSetChanged()
        onPageDone()
    }

    /**
     * Items and nextPage stay as they were, so the next scroll to the end retries the same page.
     */
    fun onLoadError() {
        onPageDone()
    }

    /**
     * Ends the current load and shows [text] in the empty tip, whatever the items.
     */
    fun showEmptyText(text: String) {
        pageLoading = false
        refreshLayout?.finishRefresh()
        val tip = emptyTipTextView ?: return
        tip.text = text
        tip.visibility = View.VISIBLE
    }

    fun removeItem(position: Int) {
        val current = items ?: return
        if (position !in current.indices) {
            return
        }
        current.removeAt(position)
        adapter.notifyItemRemoved(position)
        showEmptyTip(current.isEmpty())
    }

    private fun onPageDone() {
        pageLoading = false
        refreshLayout?.finishRefresh()
        showEmptyTip(items.isNullOrEmpty())
    }

    private fun showEmptyTip(empty: Boolean) {
        val tip = emptyTipTextView ?: return
        // The text comes from getEmptyText, so this replaces any text that showEmptyText set.
        tip.text = getEmptyText()
        tip.visibility = if (empty) View.VISIBLE else View.GONE
    }

    open fun onDestroy() {}

    fun release() {
        // clear disposes the subscriptions but keeps the container usable for new ones.
        compositeDisposable.clear()
        onDestroy()
    }

    inner class ListAdapter : RecyclerView.Adapter<BaseViewHolder>() {

        override fun getItemCount(): Int = items?.size ?: 0

        /**
         * items is non-null here because getItemCount reports 0 until setData creates it.
         */
        override fun getItemViewType(position: Int): Int = getItemType(items!![position], position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = this@BaseListViewWrapper.onCreateViewHolder(parent, viewType)
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // A holder without an adapter position yields no row from getOrNull, so the click
                // is ignored.
                items?.getOrNull(position)?.let { onItemClick(it, position) }
            }
            holder.itemView.setOnLongClickListener {
                val position = holder.bindingAdapterPosition
                items?.getOrNull(position)?.let { onItemLongClick(it, position) }
                true
            }
            return holder
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Stores the bound position on the row view for code that holds only the view.
            holder.itemView.setTag(R.id.id_item_position, position)
            this@BaseListViewWrapper.onBindViewHolder(holder, items!![position], position)
        }

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            this@BaseListViewWrapper.onViewAttachedToWindow(holder)
        }

        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            this@BaseListViewWrapper.onViewDetachedFromWindow(holder)
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            this@BaseListViewWrapper.onViewRecycled(holder)
        }

        fun onItemTagClicked(item: T, position: Int, clickTag: String?) {
            itemClickListener?.onItemClick(item, position, clickTag)
        }
    }
}
