/*
 * Receives the seat layout model when the seat arrangement changes.
 */
package com.minevo.mobile.room.avroom.widget.micro

interface MicrophoneSeatsCallback {
    fun onSeatsChanged(microphoneSeatsViewWrapperUIModel: MicrophoneSeatsViewWrapperUiModel)
}
