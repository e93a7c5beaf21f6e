/*
 * Gets bill data from a BillApi made by RxNet. Lists are paged with a Pager that reads from
 * BillRxPagingSource, ten items per page, and is exposed as an RxJava observable. Totals come from
 * a single request that passes through unwrap and observeOnMainThread before the callback gets
 * them.
 */
package com.minevo.mobile.ui.me.bill.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.ui.me.bill.module.Bill
import com.minevo.mobile.ui.me.bill.module.BillTotal
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.unwrap
import io.reactivex.disposables.Disposable

class BillRepository {

    /**
     * Made once for each repository, and every request from this instance uses it.
     */
    private val api = RxNet.create(BillApi::class.java)

    fun getBillListData(
        uid: Long,
        type: Int,
        date: String,
        addType: Int?,
        pagingData: (PagingData<Bill>) -> Unit
    ): Disposable {
        // Pager calls this factory whenever it needs a new paging source, so every source uses the
        // same uid, type, date and addType. Each PagingData that is emitted goes to the callback,
        // and disposing the returned Disposable ends the subscription.
        return Pager(PagingConfig(pageSize = 10)) {
            BillRxPagingSource(api, uid, type, date, addType)
        }.observable.subscribe {
            pagingData.invoke(it)
        }
    }

    fun getBillTotalData(
        uid: Long,
        type: Int,
        date: String,
        addType: Int?,
        onBillTotalReceived: (BillTotal) -> Unit
    ){
        // The total is passed to the callback from observeOnMainThread's result lambda; this
        // method gives the caller no handle to cancel the request.
        api.getBillTotal(uid, type, date, addType).unwrap().observeOnMainThread({ billTotal ->
            onBillTotalReceived.invoke(billTotal)
        })
    }
}
