/*
 * Declares a single listener callback, with its method name also kept as a string constant.
 */
package com.pelridor.xchat_core.event;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface ICommonClient extends CoreView {

    String METHOD_ON_RECEIVE_NEED_REFRESH_WEBVIEW  = "onReceiveNeedRefreshWebView";

    /**
     * 收到需要刷新webview
     */
    void onReceiveNeedRefreshWebView();
}
