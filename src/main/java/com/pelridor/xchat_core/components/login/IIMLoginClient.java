/*
 * Listener interface for IM login events: being kicked out by the server, a successful IM login
 * and sync completion; the two constants name the first two methods for dispatch by name.
 */
package com.pelridor.xchat_core.components.login;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IIMLoginClient extends CoreView {

    String METHOD_ON_KICKED_OUT = "onKickedOut";
    String METHOD_ON_IM_LOGIN_SUCCESS = "onImLoginSuccess";


    /**
     * 被踢服务器侧的通知
     */
    void onKickedOut(StatusCode code);

    /**
     * IM登陆成功
     */
    void onImLoginSuccess(LoginInfo loginInfo);

    void onImSyncSuccess();
}
