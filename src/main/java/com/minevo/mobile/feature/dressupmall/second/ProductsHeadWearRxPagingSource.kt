/*
 * Loads a user's head-wear products of one type from the mall API, one page at a time, with pages
 * numbered from 1. loadSingle runs the request on the io scheduler and marks the first row of page
 * 1 as selected. buildPage wraps the rows in a LoadResult.Page. Request failures come back as
 * LoadResult.Error instead of erroring the Single. getRefreshKey chooses the page to reload around
 * the user's last position.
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

class ProductsHeadWearRxPagingSource(
    private val services: DressUpMallApi,
    private val uid: Long,
    private val productsType: Int
): RxPagingSource<Int, SecondProduct>() {

    private fun toErrorResult(it: Throwable) = LoadResult.Error<Int, SecondProduct>(it)

    private fun buildPage(
        page: Int,
        response: List<SecondProduct>
    ): LoadResult<Int, SecondProduct> {
        // Page 1 has no previous key, and page 3 points back to 2. Only a full page of 10 or more
        // rows gets a next key. A short page, such as 7 rows, ends the list.
        return LoadResult.Page(
            data = response,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (response.isNotEmpty() && response.size >= 10) page + 1 else null
        )
    }

    override fun getRefreshKey(state: PagingState<Int, SecondProduct>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // If the anchor page has prevKey 2, the refresh reloads page 3. On page 1 the prevKey is
        // null, so a nextKey of 2 gives 1. If both keys are null, the result is null and loading
        // restarts from key 1.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SecondProduct>> {
        val page = params.key ?: 1
        // Every request asks for a page of 10 items
        val loadSize = params.loadSize.takeIf { it == 10 } ?: 10
        return services.getMallHeadWearListData(uid, productsType, page, loadSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                // Any throwable from the request or from this map becomes LoadResult.Error through
                // onErrorReturn below.
                val response = it.data ?: DressUpMallUtil.failSerialization("data is null")
                // The first product of the first page starts out selected
                if (page == 1 && response.isNotEmpty()) {
                    // The flag is set on the response object itself. That row then reaches the
                    // adapter already selected.
                    response.first().selected = true
                }
                buildPage(page, response)
            }
            .onErrorReturn(::toErrorResult)
    }
}
