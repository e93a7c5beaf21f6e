/*
 * Turns the NIM AuthService kicked-client type into a Chinese label for the client that displaced
 * this login. Types 16, 4 and 32 map to web, PC and server labels.
 */
package com.minevo.mobile.contract.presenter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.pelridor.xchat_core.repository.InitModel;

/**
 * 功        能：登录端数据 Presenter
 */
public class LoginPresenter extends BasePresenter<Object> {

    private final InitModel initModel = InitModel.get();

    public String getKickedClientName() {
        int type = NIMClient.getService(AuthService.class).getKickedClientType();
        if (type == 16) {
            return "网页端";
        } else if (type == 4) {
            return "电脑端";
        } else if (type == 32) {
            return "服务端";
        }
        // Any other type value falls through to the mobile label.
        return "移动端";
    }
}
