/*
 * Declares the IM login service: log in with an account and token, log out, report whether IM is
 * logged in, and switch the auth-status and other-clients observers with a boolean register flag.
 * It can also kick a given OnlineClient off on the server side.
 */
package com.pelridor.xchat_core.im.login;

import com.netease.nimlib.sdk.auth.OnlineClient;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IIMLoginCore extends IBaseCore {

    void login(String account, String token);

    void logout();



    /**
     * 是否im登录
     * @return
     */
    boolean isImLogin();

    void registAuthServiceObserver(boolean register);

    //注册踢人通知
    void registerOtherClientsObserver(boolean register);

    //在服务器端踢出指定客户端
    void kickOtherClient(OnlineClient client);
}
