/*
 * Holds one row of PrivateChatListAdapter: a recent contact, a visitor item or an untyped
 * liked-user model, with viewType given as the row's item type. Rows built by
 * PrivateChatListFragment fill only recentContact and keep the default TYPE_RECENT_CONTACT. equals
 * and hashCode both use all four fields, so two rows with equal contacts and equal type count as
 * the same row.
 */
package com.minevo.mobile.feature.message.fragment.privatechat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.netease.nimlib.sdk.msg.model.RecentContact

class PrivateChatListItem(
    val recentContact: RecentContact? = null,
    val profileRecentlyVisitorItemUIModel: ProfileRecentlyVisitorItem? = null,
    private val likedUserItemUIModel: Any? = null,
    val viewType: Int = PrivateChatListAdapter.TYPE_RECENT_CONTACT
) : MultiItemEntity {
    /**
     * Fields are compared with their own equals, and two null fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateChatListItem) return false

        if (recentContact != other.recentContact) return false
        if (profileRecentlyVisitorItemUIModel != other.profileRecentlyVisitorItemUIModel) return false
        if (likedUserItemUIModel != other.likedUserItemUIModel) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun getItemType(): Int {
        return viewType
    }

    /**
     * Uses the same four fields as equals, with null counting as 0, and multiplies by 31 at each
     * step; for example, all fields null with viewType 2 give ((0·31+0)·31+0)·31+2 = 2.
     */
    override fun hashCode(): Int {
        var result = recentContact?.hashCode() ?: 0
        result = 31 * result + (profileRecentlyVisitorItemUIModel?.hashCode() ?: 0)
        result = 31 * result + (likedUserItemUIModel?.hashCode() ?: 0)
        result = 31 * result + viewType
        return result
    }

    override fun toString(): String {
        return "PrivateChatListItemUIModel(recentContact=$recentContact, profileRecentlyVisitorItemUIModel=$profileRecentlyVisitorItemUIModel, likedUserItemUIModel=$likedUserItemUIModel, type=$viewType)"
    }
}
