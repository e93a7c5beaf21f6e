/*
 * Callback for a loaded list of recent contacts; both methods have defaults, so implementers
 * override only what they need, and getMaxCount returns -1 unless overridden.
 */
package com.minevo.mobile.feature.message.fragment.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 最近联系人回调 callback
 */

public interface RecentContactsModelCallback {

    default void onRecentContactsLoaded(List<RecentContact> recentContacts) {
    }

    default int getMaxCount() {
        return -1;
    }
}
