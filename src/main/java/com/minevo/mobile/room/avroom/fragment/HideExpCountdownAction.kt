package com.minevo.mobile.room.avroom.fragment

/**
 * Hides the countdown view; does nothing when the fragment has no such view.
 */
class HideExpCountdownAction(
    private val fragment: AudioRoomDetailFragment
) : () -> Unit {
    override fun invoke() {
        val multipleExpCountdownView = fragment.multipleExpCountdownView
        // 8 == View.GONE
        multipleExpCountdownView?.visibility = 8
    }
}
