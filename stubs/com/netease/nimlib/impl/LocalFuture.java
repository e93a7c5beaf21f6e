// Stand-in for the NIM SDK's InvocationFuture implementation (the SDK is not usable here): a result already known, handed to the callback on the main thread.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

final class LocalFuture<T> implements InvocationFuture<T> {
    private final boolean success;
    private final T result;
    private final int code;

    private LocalFuture(boolean success, T result, int code) {
        this.success = success;
        this.result = result;
        this.code = code;
    }

    static <T> LocalFuture<T> success(T result) {
        return new LocalFuture<>(true, result, 0);
    }

    static <T> LocalFuture<T> failed(int code) {
        return new LocalFuture<>(false, null, code);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        MainThread.post(() -> {
            if (success) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }
}
