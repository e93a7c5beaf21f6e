/*
 * Holds one VIP level and the mutable list of online users grouped under that level, as a
 * VipUserListItem.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

internal data class OnlineUsersVipLevelItem(
    val vipLevel: Int,
    val users: MutableList<OnlineUsersVipBodyItemUIModel> = mutableListOf(),
) : VipUserListItem {

    override fun toString(): String = "OnlineUsersVipLevelItemUIModel(vipLevel=$vipLevel, users=$users)"
}
