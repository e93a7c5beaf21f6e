/*
 * Runs showUserInfoDialog on the fragment given at construction, with the same Long argument.
 */
package com.minevo.mobile.room.avroom.fragment

class ShowUserInfoDialogAction(
    private val fragment: AudioRoomDetailFragment
) : (Long) -> Unit by fragment::showUserInfoDialog
