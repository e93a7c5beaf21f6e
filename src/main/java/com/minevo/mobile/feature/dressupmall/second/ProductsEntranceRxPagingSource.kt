/*
 * Pages second-hand products from DressUpMallApi's entrance list for one uid and product type,
 * using 1-based page numbers as keys. loadSingle fetches each page of 10 items on the io
 * scheduler, marks the first item of page 1 as selected, and turns the list into a page through
 * toPage. Any error is returned as LoadResult.Error.
 */
package com.minevo.mobile.feature.dressupmall.second

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.dressup.SecondProduct
import com.minevo.mobile.feature.dressupmall.DressUpMallApi
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductsEntranceRxPagingSource(
    private val services: DressUpMallApi,
    private val uid: Long,
    private val productsType: Int
) : RxPagingSource<Int, SecondProduct>() {

    // A full page of 10 items means another page may follow
    private fun toPage(page: Int, response: List<SecondProduct>): LoadResult<Int, SecondProduct> = LoadResult.Page(
        data = response,
        prevKey = if (page > 1) page - 1 else null,
        nextKey = if (response.isEmpty() || response.size < 10) null else page + 1
    )

    /**
     * Rebuilds the key of the page nearest the anchor: prevKey 2 gives 3, while the first page,
     * with no prevKey, gives nextKey 2 minus 1, so 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SecondProduct>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, SecondProduct>? = state.closestPageToPosition(anchorPosition)
            val prevKey = anchorPage?.prevKey
            if (anchorPage != null && prevKey != null) return prevKey + 1
            anchorPage?.nextKey?.let { nextKey -> nextKey - 1 }
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SecondProduct>> {
        val position = params.key ?: 1
        // Any other requested size is forced to 10, keeping toPage's full-page test correct.
        val loadSize = if (params.loadSize == 10) params.loadSize else 10
        return services.getEntranceListData(uid, productsType, position, loadSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                // A null data field goes to failSerialization instead of becoming a page.
                val response = it.data ?: DressUpMallUtil.failSerialization("data is null")
                // Empty lists are skipped so first() cannot throw.
                if (position == 1 && response.isNotEmpty()) {
                    response.first().selected = true
                }
                toPage(position, response)
            }
            .onErrorReturn { LoadResult.Error(it) }
    }
}
