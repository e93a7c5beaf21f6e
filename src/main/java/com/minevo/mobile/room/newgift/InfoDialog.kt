package com.minevo.mobile.room.newgift

/**
 * The gift panel's page on screen, as its gift list pages read it.
 */
object InfoDialog {

    fun getCurrentPosition(): Int = value
}
