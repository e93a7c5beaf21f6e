/*
 * The wall dialog calls this with the preloaded user's uid when it is dismissed.
 */
package com.minevo.mobile.feature.giftspopular.topreceiverwalllist

interface TopReceiverListBottomSheetDialogDelegate {
    fun onUserSelected(uid: Long)
}
