/*
 * Error handler that only logs the throwable's localized message.
 */
package com.minevo.mobile.room.gift.weekstargiftlabelview

import com.qualerix.library_utils.log.LogUtil

private object InitStartErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.e(it.localizedMessage)
    }
}
