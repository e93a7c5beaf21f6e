/*
 * Loads bill pages for Paging 3, numbered from 1, and passes a record id cursor from one page to
 * the next. A successful load stores the id of its last bill. The next page's request then sends
 * that id, so the cursor exists only if pages load in order. Failures are logged and returned as
 * Error results.
 */
package com.minevo.mobile.feature.me.bill.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.blankj.utilcode.util.LogUtils
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.me.bill.module.AccountBill
import com.minevo.mobile.feature.me.bill.module.Bill
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class BillRxPagingSource(
    private val services: BillService,
    private val uid: Long,
    private val type: Int,
    private val date: String,
    private val addType: Int?,
) : RxPagingSource<Int, Bill>() {

    // Record id of the last bill of each loaded page, sent with the request for the next page.
    private val lastRecordIds = ConcurrentHashMap<Int, Long>()

    /**
     * A full page of 10 bills gives nextKey page + 1, while 7 bills or none ends the list; prevKey
     * is null only on page 1.
     */
    private fun toLoadResult(
        page: Int,
        response: AccountBill
    ): LoadResult<Int, Bill> {
        val billList = response.billList.orEmpty()
        return LoadResult.Page(
            data = billList,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (billList.isNotEmpty() && billList.size >= PAGE_SIZE) page + 1 else null,
        )
    }

    private fun toErrorResult(it: Throwable): LoadResult<Int, Bill> {
        LogUtils.e(it.message)
        return LoadResult.Error(it)
    }

    /**
     * A page with prevKey 2 reloads as page 3, and page 1, which has nextKey 2 and no prevKey,
     * reloads as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Bill>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Bill>> {
        // A null key means the first load, page 1, whose lastRecordIds[0] is never set, so
        // recordId is sent as null.
        val page = params.key ?: 1
        // This is always 10, so the first load still fetches only 10 bills and page numbers stay
        // aligned with nextKey, even though Paging's default first request is three pages.
        val pageSize = if (params.loadSize != PAGE_SIZE) PAGE_SIZE else params.loadSize
        // Requests run on io, but map runs on the main thread, where lastRecordIds is written.
        return services.getBillListDataV4(
            uid,
            type,
            date,
            page,
            pageSize,
            lastRecordIds[page - 1],
            addType
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                val data = it.data ?: DressUpMallUtil.failSerialization("data is null")
                // the record id of the last bill is sent with the next page request
                data.billList?.lastOrNull()?.let { lastRecordIds[page] = it.recordId }
                toLoadResult(page, data)
            }
            .onErrorReturn { toErrorResult(it) }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
