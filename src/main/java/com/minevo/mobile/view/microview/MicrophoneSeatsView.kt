/*
 * RecyclerView for microphone seats that adds a seat item decoration on construction and passes
 * each seat-type assignment to it; getLayoutManager casts to MicrophoneSeatsGridLayoutManager, so
 * any other manager, or none, makes it throw.
 */
package com.minevo.mobile.view.microview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.microphone.MicrophoneSeatItemDecoration

class MicrophoneSeatsView : RecyclerView {
    private var seatsType: MicrophoneSeatsType? = null
    var microphoneSeatsType: MicrophoneSeatsType?
        get() = seatsType
        set(value) {
            if (seatsType != value) {
                seatsType = value
            }
            // Runs even when the type is unchanged, so the decoration is refreshed on every set.
            seatDecoration.setSeatsType(seatsType)
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        addItemDecoration(seatDecoration)
    }

    private val seatDecoration = MicrophoneSeatItemDecoration()

    override fun getLayoutManager() = super.getLayoutManager() as MicrophoneSeatsGridLayoutManager

    companion object {
        const val SEAT_COUNT = 8
    }
}
