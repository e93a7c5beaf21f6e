package com.minevo.mobile.ui.dressupmall.second

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil as DressMallUtils
import com.minevo.mobile.ui.dressupmall.DressUpApi
import io.reactivex.Single
import schedulers.IoScheduler
import app.dressup.SecondProduct as DressUpProductItem
import crypto.AesCipher

class ProductsHeadWearRxPagingSource(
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
        // A null key means the initial load, which starts at page 1.
        val pageIndex = params.key ?: 1
        // Page size is always 10, whatever loadSize asks for. toLoadResult uses the same 10 to
        // detect the last page.
        val pageSize = if (params.loadSize == 10) params.loadSize else 10
        return services
            .getProductsByType(uid, productsType, pageIndex, pageSize)
            .subscribeOn(IoScheduler.scheduler())
            .observeOn(AesCipher.scheduler())
            .map {
                val data = it.data ?: DressMallUtils.failSerialization("data is null")

                // 默认选中第一个
                if (pageIndex == 1 && data.isNotEmpty()) {
                    // Only page 1 gets its first item marked as selected by this source.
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
        // prevKey is null on page 1. A short page ends paging: page 3 with 7 items gets nextKey
        // null, and with 10 items gets 4.
        return LoadResult.Page(
            response,
            if (pageIndex > 1) pageIndex - 1 else null,
            if (response.isNullOrEmpty() || response.size < 10) null else pageIndex + 1
        )
    }

    override fun getRefreshKey(state: PagingState<Int, DressUpProductItem>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // If the anchor page has prevKey 2, page 3 is reloaded. On page 1, prevKey is null, so
            // nextKey 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    private fun toErrorResult(it: Throwable): LoadResult.Error<Int, DressUpProductItem> {
        return LoadResult.Error(it)
    }

}
