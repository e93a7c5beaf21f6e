/*
 * A receiver gifts list entry holding a mutable list of item models; its factory builds single
 * item models from a gift rank.
 */
package app.receivergifts

import uimodel.ImageUIModel
import com.pelridor.xchat_core.bean.HelpGiftRank

data class ReceiverGiftsItemHeaderUIModel(
    val receiverGiftsItemUIModels: MutableList<ReceiverGiftsItemUIModel>
) : ReceiverGiftsListItem {
    companion object Factory {
        /**
         * Returns an item, not a header, built by ReceiverGiftsItemUIModel.create with 0 as its
         * third argument.
         */
        fun create(helpGiftRank: HelpGiftRank, giftIconImageUIModel: ImageUIModel): ReceiverGiftsItemUIModel {
            return ReceiverGiftsItemUIModel.create(helpGiftRank, giftIconImageUIModel, 0)
        }
    }
}
