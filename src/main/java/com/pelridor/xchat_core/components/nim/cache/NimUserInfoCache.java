package com.pelridor.xchat_core.components.nim.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * The IM profiles of other accounts, asked of the IM user service.
 */
public final class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    private NimUserInfoCache() {
    }

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the profiles of the accounts from the server; the callback receives them in the
     * service's order.
     */
    public void getUserInfoFromRemote(List<String> accounts, RequestCallback<List<NimUserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(callback);
    }
}
