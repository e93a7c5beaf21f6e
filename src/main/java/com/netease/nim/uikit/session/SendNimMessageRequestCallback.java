/*
 * Send callback whose success, failure and exception handlers all do nothing, for sends whose
 * outcome is ignored.
 */
package com.netease.nim.uikit.session;

import com.netease.nimlib.sdk.RequestCallback;

public class SendNimMessageRequestCallback implements RequestCallback<Void> {
    @Override
    public void onException(Throwable throwable) {

    }

    @Override
    public void onFailed(int i) {

    }

    @Override
    public void onSuccess(Void aVoid) {

    }
}
