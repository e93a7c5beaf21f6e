// Stand-in for the NIM SDK's user service (the SDK is not usable here): the profiles the IM server holds, the current nick and avatar of each user of the backend stand-in, as the app's server registers them; a profile handed in through saveUserInfo stands instead.
package com.netease.nimlib.impl;

import android.text.TextUtils;

import backend.Backend;
import backend.User;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserServiceImpl implements UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    /** Records or replaces the profile of account. */
    public synchronized void saveUserInfo(String account, String name, String avatar) {
        users.put(account, new NimUserInfoImpl(account, name, avatar));
    }

    /** The name messages from account carry: its profile name, or the account itself. */
    static String nickOf(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        return info != null && info.getName() != null ? info.getName() : account;
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        NimUserInfo saved = users.get(account);
        if (saved != null) {
            return saved;
        }
        User user = Backend.imProfile(account);
        if (user == null) {
            return null;
        }
        // What the user never set is absent from the IM profile, not empty.
        return new NimUserInfoImpl(account, TextUtils.isEmpty(user.getNick()) ? null : user.getNick(),
                TextUtils.isEmpty(user.getAvatar()) ? null : user.getAvatar());
    }

    @Override
    public synchronized List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = getUserInfo(account);
            if (info != null) {
                result.add(info);
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return LocalFuture.success(getUserInfoList(accounts));
    }
}
