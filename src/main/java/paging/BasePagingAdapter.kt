package paging

import androidx.recyclerview.widget.RecyclerView

/**
 * A list that loads itself page by page: the first page is asked for once the adapter is attached
 * with no items, and the next one when the last item is bound. [appendPage] adds a page and names
 * the page to ask for next; -1 means there is none.
 */
abstract class BasePagingAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    val dataList = mutableListOf<T>()
    private var currentPage = 1
    private var loading = false

    fun getItems(): List<T> = dataList

    fun getCurrentPage(): Int = currentPage

    abstract fun onListShouldLoadNextPage(page: Int)

    fun appendPage(pageItems: List<T>, nextPage: Int) {
        val start = dataList.size
        dataList.addAll(pageItems)
        currentPage = nextPage
        loading = false
        notifyItemRangeInserted(start, pageItems.size)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (dataList.isEmpty()) {
            requestPage()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position == dataList.size - 1) {
            requestPage()
        }
        onBindViewHolder(holder, position)
    }

    private fun requestPage() {
        if (loading || currentPage == -1) {
            return
        }
        loading = true
        onListShouldLoadNextPage(currentPage)
    }
}
