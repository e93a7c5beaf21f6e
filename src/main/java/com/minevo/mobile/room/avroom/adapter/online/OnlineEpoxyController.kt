/*
 * Turns userAvatarList into one AudioRoomOnlineModel_ per member, in list order, with the index as
 * the rank. Assigning the list does not rebuild anything, so a caller must request a model build
 * afterwards. A row click reports that member's uid.
 */
package com.minevo.mobile.room.avroom.adapter.online

import com.airbnb.epoxy.AsyncEpoxyController
import com.pelridor.xchat_core.bean.OnlineMemberInfo

class OnlineEpoxyController : AsyncEpoxyController() {

    var userAvatarList: List<OnlineMemberInfo> = emptyList()
    var onClickListener: ((Long) -> Unit)? = null

    override fun buildModels() {
        userAvatarList.forEachIndexed { index, memberInfo ->
            add(
                AudioRoomOnlineModel_()
                    .id(memberInfo.uid, index.toLong())
                    .rank(index)
                    .avatar(memberInfo.avatar)
                    .onClickListener {
                        // The listener is read at click time, so a null value means clicks do
                        // nothing.
                        onClickListener?.invoke(memberInfo.uid)
                    }
            )
        }
    }
}
