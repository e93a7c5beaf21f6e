/*
 * Callback for the result of opening a websocket connection.
 */
package com.pelridor.xchat_framework.im;

import websocket.WebSocketConnection;

/**
 * 连接监听
 *
 */
public interface IConnectListener {
    void onSuccess(WebSocketConnection webSocket);

    void onError(Exception e);

}
