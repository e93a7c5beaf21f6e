/*
 * Fluent setters for a recent-contact row in a share list: the contact wrapper, a selection
 * callback taking a String and a Boolean, and span sizes.
 */
package com.minevo.mobile.feature.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ShareRecentFriendModel {
    ShareRecentFriendModel setWrapper(RecentContactWrapper wrapper);

    ShareRecentFriendModel setOnSelectionChanged(
            Function2<? super String, ? super Boolean, Unit> onSelectionChanged);

    ShareRecentFriendModel setSpanSizes(Number... spanSizes);
}
