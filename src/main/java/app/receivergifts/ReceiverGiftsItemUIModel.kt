/*
 * Turns one HelpGiftRank entry into a row model, pairing its avatar, total, nickname and uid with
 * a shared gift icon and a rank passed in by the caller.
 */
package app.receivergifts

import uimodel.ImageUIModel
import com.pelridor.xchat_core.bean.HelpGiftRank

data class ReceiverGiftsItemUIModel(
    val avatarImageUIModel: ImageUIModel,
    val giftCount: Int,
    val nickname: String,
    val uid: Long,
    val giftIconImageUIModel: ImageUIModel,
    val rank: Int
) : ReceiverGiftsListItem {
    companion object Factory {
        /**
         * A null total becomes 0 and a null nick becomes an empty string. The rank is taken as
         * given, so the fourth receiver (index 3) gets rank 4.
         */
        fun create(helpGiftRank: HelpGiftRank, giftIconImageUIModel: ImageUIModel, rank: Int): ReceiverGiftsItemUIModel {
            return ReceiverGiftsItemUIModel(
                ImageUIModel.fromUrl(helpGiftRank.avatar),
                helpGiftRank.total ?: 0,
                helpGiftRank.nick.orEmpty(),
                helpGiftRank.uid,
                giftIconImageUIModel,
                rank
            )
        }
    }
}
