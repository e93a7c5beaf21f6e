package com.minevo.mobile.feature.giftspopular.topreceiverwalllist

/**
 * Listens to a gift wall: the user picked on it, and the gift, dismiss and error events of what it
 * opens.
 */
interface UserClickListener : TopReceiverListBottomSheetDialogDelegate {

    fun onSendGiftClick(targetRoomUid: Long) {}

    fun onFloatViewDismissed() {}

    fun onError2(code: Int, error: String?) {}
}
