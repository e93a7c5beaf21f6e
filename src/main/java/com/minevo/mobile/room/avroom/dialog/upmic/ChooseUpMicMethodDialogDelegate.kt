/*
 * Callback contract a dialog uses to report the chosen up-mic type.
 */
package com.minevo.mobile.room.avroom.dialog.upmic

interface ChooseUpMicMethodDialogDelegate {

    fun onMicTypeChosen(upMicType: Int)
}
