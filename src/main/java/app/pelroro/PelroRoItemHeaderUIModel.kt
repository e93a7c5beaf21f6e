package app.pelroro

import uimodel.ImageUIModel
import com.pelridor.xchat_core.bean.HelpGiftRank

data class PelroRoItemHeaderUIModel(
    val pelroRoItemUIModels: MutableList<PelroRoItemUIModel>
) : PelroRoListItem {
    companion object Factory {
        /**
         * Header entries always carry rank 0, and their order follows the source list.
         */
        fun create(helpGiftRank: HelpGiftRank, giftIconImageUIModel: ImageUIModel): PelroRoItemUIModel {
            return PelroRoItemUIModel.create(helpGiftRank, giftIconImageUIModel, 0)
        }
    }
}
