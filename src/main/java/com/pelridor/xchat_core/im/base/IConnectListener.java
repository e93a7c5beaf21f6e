/*
 * Callback for a connection attempt: onSuccess receives the ConnectResult, onError the exception
 * that stopped it.
 */
package com.pelridor.xchat_core.im.base;

import im.ConnectResult;

public interface IConnectListener {
    void onSuccess(ConnectResult result);

    void onError(Exception e);
}
