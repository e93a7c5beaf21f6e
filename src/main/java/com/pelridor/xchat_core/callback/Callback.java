/*
 * Declares a single no-argument callback invoked when an operation succeeds.
 */
package com.pelridor.xchat_core.callback;

/**
 * 基础成功的回调
 */
public interface Callback {
    void onSuccess();
}
