/*
 * Loads the current user's bill list and bill totals through BillRepository and hands each result
 * to the attached view when it arrives. The list request also stores the type, add type and date
 * it was made with, so later code can read the filter last applied.
 */
package com.minevo.mobile.ui.me.bill

import com.blankj.utilcode.util.TimeUtils
import com.minevo.mobile.contract.presenter.BasePresenter
import com.minevo.mobile.ui.me.bill.data.BillRepository

class AccountBillPresenter : BasePresenter<BillView>() {

    private val repository = BillRepository()
    /**
     * Read once when the presenter is built; if there is no current user info, it falls back to 0.
     */
    private val uid = getCurrentUserInfo()?.uid ?: 0L

    var billType = 0

    var addType: Int? = null
        private set

    var date: String = ""
        private set

    var loadTime = TimeUtils.getNowMills()

    /**
     * The fields are set before the request is sent, so they show the latest arguments even while
     * results are still pending.
     */
    fun loadBillList(type: Int, date: String, addType: Int?) {
        this.billType = type
        this.addType = addType
        this.date = date
        repository.getBillListData(uid, type, date, addType) { billPagingData ->
            mMvpView?.showBillList(billPagingData)
        }
    }

    /**
     * Unlike loadBillList, this leaves billType, addType and date as they were.
     */
    fun loadBillTotal(type: Int, date: String, addType: Int?) {
        repository.getBillTotalData(uid, type, date, addType) { billTotal ->
            mMvpView?.showBillTotal(billTotal)
        }
    }

    /**
     * 判断当前用户的 userRoles 是否包含 1
     */
    fun hasAdminRole(): Boolean {
        val userInfo = getCurrentUserInfo()
        // A null user or null role list gives null here, and null == true is false.
        return userInfo?.userRoles?.any { it == 1 } == true
    }

}
