package com.pelridor.xchat_core.components.auth;

import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * Auth events that AuthCoreImpl and the SMS screens deliver through CoreManager.notifyClients by
 * method name.
 */
public interface IAuthClient extends CoreView {

    void onLogin(AccountInfo accountInfo);

    void onLoginFail(int code, String error);

    void onLogout();

    void onNeedLogin();

    void onSmsSuccess();

    void onSmsFail(String error);

    void onRegister(String phone, String pwd);

    void onRegisterFail(int code, String error);
}
