/*
 * Wraps all header ride items into one list entry, so the whole strip fills a single row of the
 * VIP list.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

internal data class OnlineUsersVipHeadUIModel(
    val itemUIModels: List<OnlineUsersVipHeadItemUIModel>
) : VipUserListItem {

    companion object {
        fun create(itemUIModels: List<OnlineUsersVipHeadItemUIModel>): OnlineUsersVipHeadUIModel {
            return OnlineUsersVipHeadUIModel(itemUIModels)
        }

        /**
         * The range 0..28 is inclusive, giving 29 random items.
         */
        fun createRandom(): OnlineUsersVipHeadUIModel {
            return OnlineUsersVipHeadUIModel(
                itemUIModels = (0..28).map { OnlineUsersVipHeadItemUIModel.createRandom() }
            )
        }
    }
}
