/*
 * Pages through a user's ride products of one type from the mall API, with pages numbered from 1.
 * Each loadSingle call fetches a page on the io scheduler, preselects the first row of page 1 and
 * wraps the rows through buildPage. Any failure is returned as LoadResult.Error, so paging shows
 * an error state instead of crashing. getRefreshKey maps the last viewed position back to a page
 * key.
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

class ProductsRideRxPagingSource(
    private val services: DressUpMallApi,
    private val uid: Long,
    private val productsType: Int
): RxPagingSource<Int, SecondProduct>() {

    private fun toErrorResult(it: Throwable) = LoadResult.Error<Int, SecondProduct>(it)

    private fun buildPage(
        page: Int,
        response: List<SecondProduct>
    ): LoadResult<Int, SecondProduct> {
        // There is no prevKey on page 1. A next key is offered only after a page of at least 10
        // rows, so a page of 4 rows is treated as the last.
        return LoadResult.Page(
            data = response,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (response.isNotEmpty() && response.size >= 10) page + 1 else null
        )
    }

    override fun getRefreshKey(state: PagingState<Int, SecondProduct>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Takes the neighbour of the closest page: prevKey + 1, or nextKey − 1 when on the first
        // page. If neither key exists, it returns null.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SecondProduct>> {
        val page = params.key ?: 1
        // Every request asks for a page of 10 items
        val loadSize = params.loadSize.takeIf { it == 10 } ?: 10
        return services.getRideListData(uid, productsType, page, loadSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                // A failure here, or in the request itself, is caught by onErrorReturn and becomes
                // LoadResult.Error.
                val response = it.data ?: DressUpMallUtil.failSerialization("data is null")
                // The first product of the first page starts out selected
                if (page == 1 && response.isNotEmpty()) {
                    // Mutates the returned row, so the first ride shows as selected when the list
                    // first appears.
                    response.first().selected = true
                }
                buildPage(page, response)
            }
            .onErrorReturn(::toErrorResult)
    }
}
