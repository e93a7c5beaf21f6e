/*
 * Epoxy model for a game panel section title row; binding copies columnText, which must be set
 * first, into the text view.
 */
package com.minevo.mobile.feature.gamepanel

import com.pelridor.erban.databinding.ItemRoomBottomGameColumnBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

abstract class BottomGameColumnModel : EpoxyBindingModel<ItemRoomBottomGameColumnBinding>() {
    lateinit var columnText: String

    override fun getDefaultLayout(): Int = R.layout.item_room_bottom_game_column

    /**
     * Returns 4 whatever totalSpanCount is, so in the carousel's 4-column grid the title fills a
     * whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 4
    }

    override fun ItemRoomBottomGameColumnBinding.bind() {
        textView.text = columnText
    }

}
