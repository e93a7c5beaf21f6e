package com.pelridor.xchat_core.components.nim.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Names shown for a conversation, and the observers of profile changes.
 */
public final class UserInfoHelper {

    private static final UserInfoObservable observable = new UserInfoObservable();

    private UserInfoHelper() {
    }

    /** A P2P contact's profile name, or the account itself when no name is known. */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                return userInfo.getName();
            }
        }
        return account;
    }

    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.registerObserver(observer);
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** Tells the registered observers that the profiles of these accounts changed. */
    public static void notifyUserInfoChanged(java.util.List<String> accounts) {
        observable.notifyObservers(accounts);
    }
}
