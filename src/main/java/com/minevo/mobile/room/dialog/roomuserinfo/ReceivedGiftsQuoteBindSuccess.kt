/*
 * Shows the first receiver's light-up value over its limit and makes the view visible, for example
 * 3 and 10 give "3/10"; on an empty list, first() throws.
 */
package com.minevo.mobile.room.dialog.roomuserinfo

import android.view.View
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.TopReceiverItemUIModel

internal class ReceivedGiftsQuoteBindSuccess(
    private val view: ReceivedGiftsQuoteTextView
) : Function1<List<TopReceiverItemUIModel>, Unit> {
    override fun invoke(it: List<TopReceiverItemUIModel>) {
        val lightenVal = it.first().lightenVal
        val lightenLimit = it.first().lightenLimit
        view.text = "$lightenVal/$lightenLimit"
        view.visibility = View.VISIBLE
    }
}
