/*
 * Declares the callbacks a login listener gets: IM login success with its LoginInfo, sync success,
 * and being kicked out with a NIM StatusCode, plus two method names held as strings.
 */
package com.pelridor.xchat_core.im.login;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IIMLoginClient extends CoreView {

    String METHOD_ON_KICKED_OUT = "onKickedOut";

    String METHOD_ON_IM_LOGIN_SUCCESS = "onImLoginSuccess";

    void onImLoginSuccess(LoginInfo loginInfo);

    void onImSyncSuccess();

    void onKickedOut(StatusCode statusCode);
}
