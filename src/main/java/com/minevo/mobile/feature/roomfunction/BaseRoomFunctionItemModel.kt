/*
 * Epoxy binding model that draws one room function as an icon and a title and passes taps to a
 * lambda supplied by the caller. bind fills the views from roomFunctionModel and sets the click
 * handler. unbind clears the handler so that a recycled view stops calling this model's listener.
 */
package com.minevo.mobile.feature.roomfunction

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.ItemRoomFunctionBinding
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

abstract class BaseRoomFunctionItemModel : EpoxyBindingModel<ItemRoomFunctionBinding>() {

    /**
     * Both lateinit attributes must be set before bind runs, or reading them throws.
     */
    @EpoxyAttribute
    lateinit var roomFunctionModel: RoomFuncInfo

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    override fun ItemRoomFunctionBinding.bind() {
        ivFunctionImage.setImageResource(roomFunctionModel.imgRes)
        // title holds a string resource id, which StringUtils resolves to text here.
        tvFunctionName.text = StringUtils.getString(roomFunctionModel.title)
        root.setOnClickListener(::handleItemClick)
    }

    override fun ItemRoomFunctionBinding.unbind() {
        root.setOnClickListener(null)
    }

    override fun getDefaultLayout() = R.layout.item_room_function

    private fun handleItemClick(view: View) {
        onClickListener.invoke()
    }
}
