/*
 * Builds conversation list rows, either as random fake rows or from recent contacts of the NIM
 * messaging SDK. fromRecentContacts looks up each contact's profile and passes both to toListItem,
 * which maps them into one row. equals and hashCode cover all seven fields, so rows built from the
 * same data compare equal.
 */
package app.message.list

import com.mooveit.library.Fakeit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.pelridor.xchat_core.utils.TimeUtils

import uimodel.ImageUIModel

class MessageChildListItemUiModel(
    val imageUiModel: ImageUIModel,
    val nickname: String,
    val description: String,
    val dateText: String,
    val unreadMsgCountText: String,
    val uid: String,
    val isUnread: Boolean
) {
    companion object {
        fun createRandom(): MessageChildListItemUiModel {
            // Drawing from 0, 20 and 100 makes random rows cover the zero, ordinary and overflow
            // badge cases.
            val unreadCountList = arrayOf(0, 20, 100)
            val unreadCount = unreadCountList.random()
            return MessageChildListItemUiModel(
                ImageUIModel.createDefault(),
                Fakeit.name().name(),
                Fakeit.name().firstName(),
                Fakeit.lorem().sentence(),
                if (unreadCount < 100) {
                    unreadCount.toString()
                } else {
                    "99+"
                },
                System.currentTimeMillis().toString(),
                false
            )
        }

        fun createRandomList(pageSize: Int): List<MessageChildListItemUiModel> {
            // A pageSize of zero or less yields an empty list, since the range is empty.
            return (0 until pageSize).map { createRandom() }
        }

        fun fromRecentContacts(
            param: List<RecentContact>?
        ): List<MessageChildListItemUiModel> {
            // The service is fetched once per call and reused for every contact lookup.
            val userService = NIMClient.getService(UserService::class.java)
            // A null list gives an empty result; rows keep the input order.
            return param?.map { recentContact ->
                val userInfo: UserInfo? = userService.getUserInfo(recentContact.contactId)
                toListItem(recentContact, userInfo)
            } ?: listOf()
        }

        private fun toListItem(
            recentContact: RecentContact,
            userInfo: UserInfo?
        ): MessageChildListItemUiModel {
            return MessageChildListItemUiModel(
                imageUiModel = ImageUIModel.fromAvatar(userInfo?.avatar),
                nickname = userInfo?.name ?: recentContact.contactId,
                description = recentContact.content,
                dateText = TimeUtils.getTimeStringFromMillis(recentContact.time),
                unreadMsgCountText = recentContact.unreadCount.toString(),
                uid = recentContact.contactId,
                isUnread = recentContact.unreadCount > 0
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageChildListItemUiModel) return false

        if (imageUiModel != other.imageUiModel) return false
        if (nickname != other.nickname) return false
        if (description != other.description) return false
        if (dateText != other.dateText) return false
        if (unreadMsgCountText != other.unreadMsgCountText) return false
        if (uid != other.uid) return false
        if (isUnread != other.isUnread) return false

        return true
    }

    override fun hashCode(): Int {
        // The 31-multiplier hash covers the same fields that equals compares, so equal rows get
        // equal hashes.
        var result = imageUiModel.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + dateText.hashCode()
        result = 31 * result + unreadMsgCountText.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + isUnread.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageChildListItemUIModel(imageUIModel=$imageUiModel, nickname=$nickname, description=$description, dateText=$dateText, unreadMsgCountText=$unreadMsgCountText, uid=$uid, isUnread=$isUnread)"
    }
}
