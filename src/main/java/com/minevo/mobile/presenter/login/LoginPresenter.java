/*
 * Maps the client type that the NIM AuthService reports for a kicked-off login to a display name.
 */
package com.minevo.mobile.presenter.login;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.minevo.mobile.contract.presenter.BasePresenter;

import login.LoginModel;

public class LoginPresenter extends BasePresenter<Object> {
    private final LoginModel loginModel = LoginModel.getInstance();

    public String getKickedClientName() {
        // Three type codes have their own names; any other value, including unknown ones, falls to
        // the default branch.
        int type = NIMClient.getService(AuthService.class).getKickedClientType();
        String client;
        // 根据被踢的客户端类型返回对应的名称
        switch (type) {
            case 16:
                client = "网页端";
                break;
            case 4:
                client = "电脑端";
                break;
            case 32:
                client = "服务端";
                break;
            default:
                client = "移动端";
                break;
        }
        return client;
    }
}
