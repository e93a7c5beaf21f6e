package com.minevo.mobile.ui.elralin

import com.blankj.utilcode.util.ToastUtils

/**
 * Shows the error message through ToastUtils.B. Throwable.message may be null.
 */
private object ElraLinRepositoryGetMallHeadWearListData2 : (error: Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils.B(error.message)
    }
}
