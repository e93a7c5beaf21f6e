/*
 * Renders one entry of a lazy medal list as a 60 dp square image, using the drawable resource id
 * held at that index of the captured list.
 */
package com.minevo.mobile.room.lv

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class RoomMedalItemContent(private val items: List<Any?>) {
    // Shows the medal drawable stored at index i of the list.
    @Composable
    fun invoke(itemScope: LazyItemScope, i: Int) {
        // Each item must be a Number; any other type throws ClassCastException, and an index
        // outside the list throws before drawing.
        val medalRes = items[i] as Number
        Image(painterResource(medalRes.toInt()), "medal", Modifier.size(60.dp))
    }
}
