/*
 * Error callback that logs a throwable's localized message through LogUtil.
 */
package com.minevo.mobile.room.dialog.roomuserinfo

import com.qualerix.library_utils.log.LogUtil

internal object ReceivedGiftsQuoteErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        LogUtil.e(it.localizedMessage)
    }
}
