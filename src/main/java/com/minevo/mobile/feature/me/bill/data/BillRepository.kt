/*
 * Builds the bill screen's data on BillService, made through RxNet. The bill list comes as a
 * Paging stream loaded by BillRxPagingSource, and the total is one request handed to a callback.
 * Both calls take the same uid, type, date and addType filters.
 */
package com.minevo.mobile.feature.me.bill.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.feature.me.bill.module.Bill
import com.minevo.mobile.feature.me.bill.module.BillTotal
import com.minevo.mobile.utils.observeOnMainThread
import com.minevo.mobile.utils.unwrap
import io.reactivex.disposables.Disposable

class BillRepository {
    private val dataManager = RxNet.create(BillService::class.java)

    /**
     * Returns the subscription, so the caller must dispose it; each PagingData emission, including
     * those after a refresh, goes to pagingData.
     */
    fun getBillListData(
        uid: Long,
        type: Int,
        date: String,
        addType: Int?,
        pagingData: (PagingData<Bill>) -> Unit,
    ): Disposable {
        // The factory makes a new source each generation, so its record id cache starts empty
        // after every refresh.
        return Pager(PagingConfig(pageSize = 10)
        ) { BillRxPagingSource(dataManager, uid, type, date, addType) }
            .observable
            .subscribe { pagingData(it) }
    }

    fun getBillTotalData(
        uid: Long,
        type: Int,
        date: String,
        addType: Int?,
        onBillTotalReceived: (BillTotal) -> Unit,
    ) {
        dataManager.getBillTotalDataV2(
            uid,
            type,
            date,
            addType
        ).unwrap().observeOnMainThread({ onBillTotalReceived(it) })
    }
}
