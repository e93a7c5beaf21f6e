/*
 * Composable content that shows the multiple-exp countdown at full width, with the multiplier, a
 * start time and a hide action tied to the fragment.
 */
package com.minevo.mobile.room.avroom.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.minevo.mobile.room.avroom.widget.MultipleExpCountdownScreen

class ExpCountdownContent(
    private val multiple: Double,
    private val initialTime: Long,
    private val fragment: AudioRoomDetailFragment
) {
    @Composable
    operator fun invoke() {
        // initialTime is narrowed with toInt, which keeps only its low 32 bits.
        MultipleExpCountdownScreen(
            Modifier.fillMaxWidth(),
            multiple,
            initialTime.toInt(),
            HideExpCountdownAction(fragment)
        )
    }
}
