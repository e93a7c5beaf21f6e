package com.minevo.mobile.ui.dressupmall

import com.blankj.utilcode.util.ToastUtils

/**
 * Shows the error message through ToastUtils.showShort. Throwable.message may be null.
 */
private object DressUpMallRepositoryGetMallRideListDataOnError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils.showShort(error.message)
    }
}
