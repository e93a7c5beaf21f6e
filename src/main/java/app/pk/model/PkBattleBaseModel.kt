/*
 * Binds one gift's price, name and picture into a list row, and passes the gift's id to
 * onClickListener when the row's send text is tapped. Both model and onClickListener are lateinit,
 * so they must be set before bind runs.
 */
package app.pk.model

import android.view.View
import com.pelridor.erban.databinding.ItemPkBattleItemBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.bean.GiftInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

abstract class PkBattleBaseModel : EpoxyBindingModel<ItemPkBattleItemBinding>() {
    private val giftSize = SIZE_DEFAULT_GIFT
    lateinit var model: GiftInfo
    lateinit var onClickListener: (giftId: Int) -> Unit

    private fun onItemClick(view: View) {
        onClickListener(model.giftId)
    }

    override fun ItemPkBattleItemBinding.bind() {
        // Only the send text view carries the click, not the whole row. unbind clears it so a
        // recycled view cannot fire for a gift it no longer shows.
        sendTextView.setOnClickListener(::onItemClick)
        coinTextView.text = model.giftGoldPrice
        nameTextView.text = model.giftName
        itemImageView.loadPicture(
            itemImageView.context,
            model.giftUrl,
            giftSize,
            giftSize
        )
    }

    override fun ItemPkBattleItemBinding.unbind() {
        sendTextView.setOnClickListener(null)
    }

    override fun getLayoutId(): Int = R.layout.item_pk_battle_item
}
