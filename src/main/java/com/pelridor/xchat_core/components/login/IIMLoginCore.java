/*
 * Declares the IM account service. It can report login state, log in with an account and token,
 * and log out. It can also switch the auth-status and other-client online-status observers on or
 * off, and kick another logged-in client.
 */
package com.pelridor.xchat_core.components.login;

import com.netease.nimlib.sdk.auth.OnlineClient;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IIMLoginCore extends IBaseCore {

    boolean isImLogin();
    /**
     * 登陆IM账户
     */
    void login(String account, String token);


    /**
     * 退出IM账户登陆
     */
    void logout();

    /**
     * 设置监听是否打开
     */
    void registAuthServiceObserver(boolean register);


    /**
     * 其他所有端的在线状态监听
     */
    void registerOtherClientsObserver(boolean register);


    /**
     * 踢掉其他端的登录
     */
    void kickOtherClient(OnlineClient client);
}
