/*
 * Listener for taps on a recent contact; the default implementation does nothing.
 */
package com.minevo.mobile.feature.message.fragment.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentItemClickListener {
    default void onItemClick(RecentContact recent) {
    }
}
