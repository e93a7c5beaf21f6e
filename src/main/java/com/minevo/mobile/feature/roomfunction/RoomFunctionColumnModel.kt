/*
 * Epoxy binding model for a section header row that shows columnText across 4 grid spans.
 */
package com.minevo.mobile.feature.roomfunction

import com.airbnb.epoxy.EpoxyAttribute
import com.pelridor.erban.databinding.ItemRoomFunctionColumnBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

abstract class RoomFunctionColumnModel : EpoxyBindingModel<ItemRoomFunctionColumnBinding>() {

    @EpoxyAttribute
    @set:JvmName("setColumnText2")
    lateinit var columnText: String

    override fun ItemRoomFunctionColumnBinding.bind() {
        functionTextView.text = columnText
    }

    override fun getDefaultLayout() = R.layout.item_room_function_column

    /**
     * Returns 4 whatever totalSpanCount is, so the header fills a whole row only when the grid has
     * 4 spans.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = 4
}
