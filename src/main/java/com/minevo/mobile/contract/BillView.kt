/*
 * Declares view callbacks for a paged stream of bills and a separate bill total.
 */
package com.minevo.mobile.contract

import androidx.paging.PagingData
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.minevo.mobile.feature.me.bill.module.Bill
import com.minevo.mobile.feature.me.bill.module.BillTotal

interface BillView : IMvpBaseView {

    fun showBills(data: PagingData<Bill>)

    fun showBillTotal(model: BillTotal)
}
