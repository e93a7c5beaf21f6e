/*
 * Callbacks that report a gift sent to listed uids, or a red-package send.
 */
package com.minevo.mobile.room.newgift

import com.minevo.mobile.room.newgift.model.NewGiftModel

interface GiftSendListener {

    fun onSendGift(uidList: MutableList<Long>, giftNumber: Int, currentGiftModel: NewGiftModel)

    fun onSendRedPackage()
}
