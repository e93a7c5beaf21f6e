/*
 * Carries the avatar and nickname shown for one user row; fromUserInfo copies them from a
 * UserInfo, taking the nickname from its nick field.
 */
package room.ticket.users

import com.pelridor.xchat_core.bean.UserInfo

data class RoomTicketUserItemUiModel(
    val avatar: String,
    val nickname: String
) {

    override fun toString(): String {
        return "RoomTicketCommittedAllUsersItemUIModel(avatar=$avatar, nickname=$nickname)"
    }

    companion object Factory {

        fun fromUserInfo(it: UserInfo): RoomTicketUserItemUiModel {
            return RoomTicketUserItemUiModel(
                avatar = it.avatar,
                nickname = it.nick,
            )
        }

    }

}
