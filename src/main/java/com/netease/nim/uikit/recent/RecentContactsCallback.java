package com.netease.nim.uikit.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * What a host screen does with the recent contact list: opening a conversation and the text shown
 * for messages the list cannot describe itself.
 */
public interface RecentContactsCallback {

    /**
     * The first load of the list is done.
     */
    default void onRecentContactsLoaded() {
    }

    /**
     * The total unread count of the list changed.
     */
    default void onUnreadCountChange(int unreadCount) {
    }

    void onItemClick(RecentContact recent);

    /**
     * The line shown for a custom message, or null for the list's own.
     */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /**
     * The line shown for a tip message, or null for its content.
     */
    default String getDigestOfTipMsg(RecentContact recent) {
        return null;
    }
}
