/*
 * Collects what the receiver list shows up front. The receiver list and gift icon come from a
 * TopReceiverItemUIModel. The logged-in user's nickname and avatar come from the cached login user
 * info held by the IUserCore core, along with text for that user's own ranking.
 */
package app.receivergifts

import uimodel.ImageUIModel
import com.pelridor.xchat_core.bean.HelpGiftRank
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.TopReceiverItemUIModel

data class ReceiverGiftsListPreloadModel(
    val giftReceiverList: List<HelpGiftRank>?,
    val ownRanking: String,
    val nickname: String?,
    val avatarImageUIModel: ImageUIModel,
    val giftIconImageUIModel: ImageUIModel
) {
    companion object Factory {
        fun create(topReceiverItemUIModel: TopReceiverItemUIModel): ReceiverGiftsListPreloadModel {
            val giftReceiverList: List<HelpGiftRank>? = topReceiverItemUIModel.giftReceiverList
            // This may be null, so the uid comparison below never matches and the nickname is
            // null.
            val cacheLoginUserInfo: UserInfo? = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo

            // Ranking of the logged-in user in the list, or -1 when not listed.
            val queried: Int = giftReceiverList?.let {
                // The first receiver whose uid equals the cached user's uid supplies its ranking
                // field. No match, or a null list, yields -1.
                giftReceiverList.firstOrNull { giftReceiver ->
                    cacheLoginUserInfo?.uid == giftReceiver.uid
                }?.ranking ?: -1
            } ?: -1

            return ReceiverGiftsListPreloadModel(
                giftReceiverList,
                if (queried > 0) queried.toString() else "99+",
                cacheLoginUserInfo?.nick,
                ImageUIModel.fromAvatar(cacheLoginUserInfo?.avatar),
                topReceiverItemUIModel.giftIconImageUIModel
            )
        }
    }
}
