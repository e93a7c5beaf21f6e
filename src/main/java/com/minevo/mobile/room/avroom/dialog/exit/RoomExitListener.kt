/*
 * Receives the report, keep or exit choice made in RoomExitDialog.
 */
package com.minevo.mobile.room.avroom.dialog.exit

interface RoomExitListener {

    fun onReport()

    fun onKeep()

    fun onExit()

}
