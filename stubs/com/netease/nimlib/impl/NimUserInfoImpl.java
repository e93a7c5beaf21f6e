// Stand-in for the NIM SDK's user profile implementation (the SDK is not usable here): an account's name and avatar.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

final class NimUserInfoImpl implements NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;

    NimUserInfoImpl(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
