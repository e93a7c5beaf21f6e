/*
 * Paging source that loads ride products one numbered page at a time, starting at page 1. It
 * fetches each page from getRideProducts on the IO scheduler and handles the response on
 * AesCipher's scheduler. It marks the first item of page 1 as selected and turns failures into
 * LoadResult.Error so the pager can show or retry them.
 */
package com.minevo.mobile.ui.dressupmall.second

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil as DressMallUtils
import com.minevo.mobile.ui.dressupmall.DressUpApi
import io.reactivex.Single
import schedulers.IoScheduler
import app.dressup.SecondProduct as DressUpProductItem
import crypto.AesCipher

class ProductsRideRxPagingSource(
    private val services: DressUpApi,
    private val uid: Long,
    private val productsType: Int
) : RxPagingSource<Int, DressUpProductItem>() {

    /**
     * Int key为页数, 从1开始
     */
    override fun loadSingle(
        params: LoadParams<Int>
    ): Single<LoadResult<Int, DressUpProductItem>> {
        val pageIndex = params.key ?: 1
        // Every request asks for 10 items, so a larger initial loadSize such as 30 still sends 10.
        // The end-of-list test in toLoadResult depends on this same size.
        val pageSize = if (params.loadSize == 10) params.loadSize else 10
        return services
            .getRideProducts(uid, productsType, pageIndex, pageSize)
            .subscribeOn(IoScheduler.scheduler())
            .observeOn(AesCipher.scheduler())
            .map {
                val data = it.data ?: DressMallUtils.failSerialization("data is null")

                // 默认选中第一个
                if (pageIndex == 1 && data.isNotEmpty()) {
                    // This mutates the item itself, so the first product arrives already selected
                    // on the first page only.
                    data.first().selected = true
                }
                toLoadResult(pageIndex, data)
            }
            .onErrorReturn {
                toErrorResult(it)
            }
    }

    private fun toLoadResult(
        pageIndex: Int, response: List<DressUpProductItem>
    ): LoadResult<Int, DressUpProductItem> {
        // Page 3 with 10 items gives prevKey 2 and nextKey 4. Page 3 with 7 items gives nextKey
        // null, which ends appending. Page 1 always has prevKey null.
        return LoadResult.Page(
            response,
            if (pageIndex > 1) pageIndex - 1 else null,
            if (response.isEmpty() || response.size < 10) null else pageIndex + 1
        )
    }

    override fun getRefreshKey(state: PagingState<Int, DressUpProductItem>): Int? {
        // prevKey + 1 or nextKey - 1 of the page closest to the anchor position
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // If the closest page has prevKey 2, the refresh restarts at page 3. If it has no
            // prevKey but nextKey 2, it restarts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    private fun toErrorResult(it: Throwable): LoadResult.Error<Int, DressUpProductItem> {
        return LoadResult.Error(it)
    }

}
