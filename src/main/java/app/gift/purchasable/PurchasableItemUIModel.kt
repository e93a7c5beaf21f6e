/*
 * Display state for one purchasable cell. fromGiftInfo builds it unselected and unlocked, uses the
 * gift name as both name and title and the gold price as tier text, and keeps the GiftInfo itself
 * in a Bundle under the key "GiftInfo".
 */
package app.gift.purchasable

import android.os.Bundle
import com.pelridor.xchat_core.bean.GiftInfo
import uimodel.ImageUIModel

data class PurchasableItemUIModel(
        val itemId: Int,
        val imageUIModel: ImageUIModel,
        var isSelected: Boolean,
        val itemName: String?,
        val tagImageRes: Int?,
        var title: CharSequence?,
        val isLocked: Boolean,
        var tierText: String?,
        var isShowCrownIcon: Boolean,
        var bundle: Bundle?
) {
    companion object Factory {

        fun fromGiftInfo(giftInfo: GiftInfo): PurchasableItemUIModel {
            return PurchasableItemUIModel(
                    giftInfo.giftId,
                    ImageUIModel.fromUrl(giftInfo.picUrl),
                    false,
                    itemName = giftInfo.giftName, null,
                    giftInfo.giftName, false, "${giftInfo.goldPrice}", false, Bundle().apply { putSerializable("GiftInfo", giftInfo) }
            )
        }
    }
}
