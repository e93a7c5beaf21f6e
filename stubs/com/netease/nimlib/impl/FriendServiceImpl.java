// Stand-in for the NIM SDK's friend service (the SDK is not usable here): the logged-in account's friends and black list, in memory; setFriend is how friendships come in.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FriendServiceImpl implements FriendService {
    private final Set<String> friends = new HashSet<>();
    private final Set<String> blackList = new LinkedHashSet<>();

    /** Records that account is, or no longer is, a friend of the logged-in account. */
    public synchronized void setFriend(String account, boolean friend) {
        if (friend) {
            friends.add(account);
        } else {
            friends.remove(account);
        }
    }

    synchronized void reset() {
        friends.clear();
        blackList.clear();
    }

    @Override
    public synchronized boolean isMyFriend(String account) {
        return friends.contains(account);
    }

    @Override
    public synchronized boolean isInBlackList(String account) {
        return blackList.contains(account);
    }

    @Override
    public synchronized List<String> getBlackList() {
        return new ArrayList<>(blackList);
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        if (!loggedIn()) {
            return LocalFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        synchronized (this) {
            blackList.add(account);
        }
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        if (!loggedIn()) {
            return LocalFuture.failed(ResponseCode.RES_EUNLOGIN);
        }
        synchronized (this) {
            blackList.remove(account);
        }
        return LocalFuture.success(null);
    }

    private static boolean loggedIn() {
        return ((AuthServiceImpl) NIMClient.getService(AuthService.class)).getStatus() == StatusCode.LOGINED;
    }
}
