/*
 * Action that shows the fragment toast for the charm needed to send pictures.
 */
package com.minevo.mobile.room.avroom.fragment

import com.minevo.mobile.R

class SendPhotoCharmToast(
    private val fragment: AudioRoomDetailFragment
) : () -> Unit by {
    fragment.toast(R.string.s_1340_you_can_only_send_pictures_when_your_charm)
}
