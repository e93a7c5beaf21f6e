/*
 * Listener for IM notice text and for disconnect events, which are reported with an IMErrorBean.
 */
package com.pelridor.xchat_core.im.base;

public interface ICommonListener {
    /**
     * 接收到im的通知
     */
    void onNoticeMessage(String message);

    void onDisconnectCallBack(IMErrorBean msg);
}
