/*
 * Callback for a share sheet: dismissal, a changed list of names and a chosen platform. Every
 * method defaults to doing nothing, so implementers override only what they need.
 */
package com.minevo.mobile.feature.share;

import com.pelridor.xchat_core.components.share.Platform;

import java.util.List;

public interface ShareActionListener {

    default void onDismiss() {
    }
    default void onNamesChanged(List<String> names) {
    }
    default void onPlatformSelected(Platform platform) {
    }
}
