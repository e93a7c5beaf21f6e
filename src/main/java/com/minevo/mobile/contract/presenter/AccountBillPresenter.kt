/*
 * Loads the logged-in user's bill list and bill total through BillRepository and passes each
 * result to the attached BillView. loadBillList first stores its filter (type, date, addType) in
 * the public properties, so callers can read the current filter. loadBillTotal leaves them
 * unchanged. Only the list request is added to compositeDisposable.
 */
package com.minevo.mobile.contract.presenter

import com.blankj.utilcode.util.TimeUtils
import com.minevo.mobile.contract.BillView
import com.minevo.mobile.feature.me.bill.data.BillRepository

class AccountBillPresenter : BasePresenter<BillView>() {
  private val billRepository = BillRepository()
  /**
   * Read once when the presenter is built; falls back to 0L when no user is logged in.
   */
  private val userId = getLoginUserInfo()?.uid ?: 0L

  var date: String = ""
    private set
  var billType: Int = 0

  var addType: Int? = null
    private set

  var createTime: Long = TimeUtils.getNowMills()

  fun loadBillList(type: Int, date: String, addType: Int?) {
    this.billType = type
    this.addType = addType
    this.date = date
    compositeDisposable.add(billRepository.getBillListData(userId, type, date, addType) {
      mMvpView?.showBills(it)
    })
  }

  fun loadBillTotal(type: Int, date: String, addType: Int?) {
    billRepository.getBillTotalData(userId, type, date, addType) {
      mMvpView?.showBillTotal(it)
    }
  }

  /**
   * Returns true only when a role equals 1, and false when there is no user or no role list.
   */
  fun hasAdminRole(): Boolean {
    val info = getLoginUserInfo()
    return info?.userRoles?.any { it == 1 }
      ?: false
  }
}
