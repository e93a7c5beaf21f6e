/*
 * Action that sets the fragment's multiple-exp countdown view to GONE, and does nothing while that
 * view is null.
 */
package com.minevo.mobile.room.avroom.fragment

import android.view.View

class HideExpCountdownAction(
    private val fragment: AudioRoomDetailFragment
) : () -> Unit {
    override fun invoke() {
        val multipleExpCountdownView = fragment.multipleExpCountdownView
        multipleExpCountdownView?.visibility = View.GONE
    }
}
