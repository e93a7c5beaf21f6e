/*
 * All three callbacks default to empty bodies, so implementers override only the outcomes they
 * handle.
 */
package com.pelridor.xchat_core.callback;

import com.pelridor.xchat_core.repository.Platform;

public interface PlatformActionListener {
    default void onComplete(Platform platform) {
    }

    default void onCancel() {
    }

    default void onError(Exception e) {
    }
}
