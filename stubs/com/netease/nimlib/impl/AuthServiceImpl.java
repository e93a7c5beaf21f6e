// Stand-in for the NIM SDK's auth service (the SDK is not usable here): there is no IM server, so a login with an account and a token succeeds at once; kickOut plays a kick from another device.
package com.netease.nimlib.impl;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.List;

public class AuthServiceImpl implements AuthService, AuthServiceObserver {
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    /** The account whose data the services hold; it survives a logout. */
    private String dataAccount;
    private int kickedClientType;

    private final ObserverList<StatusCode> statusObservers = new ObserverList<>();
    private final ObserverList<LoginSyncStatus> syncObservers = new ObserverList<>();

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return LocalFuture.failed(ResponseCode.RES_EPARAM);
        }
        if (TextUtils.isEmpty(info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            return LocalFuture.failed(ResponseCode.RES_EPASSWORD);
        }
        boolean otherAccount;
        synchronized (this) {
            otherAccount = dataAccount != null && !dataAccount.equals(info.getAccount());
            dataAccount = info.getAccount();
        }
        if (otherAccount) {
            ((MsgServiceImpl) NIMClient.getService(MsgService.class)).reset();
            ((FriendServiceImpl) NIMClient.getService(FriendService.class)).reset();
            ((TeamServiceImpl) NIMClient.getService(TeamService.class)).reset();
            ((SystemMessageServiceImpl) NIMClient.getService(SystemMessageService.class)).reset();
        }
        setStatus(StatusCode.LOGINING);
        synchronized (this) {
            account = info.getAccount();
            kickedClientType = 0;
        }
        setStatus(StatusCode.LOGINED);
        syncObservers.notify(LoginSyncStatus.BEGIN_SYNC);
        syncObservers.notify(LoginSyncStatus.SYNC_COMPLETED);
        ((MsgServiceImpl) NIMClient.getService(MsgService.class)).deliverPending();
        return LocalFuture.success(info);
    }

    @Override
    public void logout() {
        synchronized (this) {
            account = null;
        }
        setStatus(StatusCode.UNLOGIN);
    }

    /** Logs this client out as if a client of clientType had logged in to the same account elsewhere. */
    public void kickOut(int clientType) {
        synchronized (this) {
            account = null;
            kickedClientType = clientType;
        }
        setStatus(StatusCode.KICKOUT);
    }

    @Override
    public synchronized int getKickedClientType() {
        return kickedClientType;
    }

    /** No other client is logged in to this account here, so there is nothing to kick. */
    @Override
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        return getStatus() == StatusCode.LOGINED
                ? LocalFuture.success(null) : LocalFuture.failed(ResponseCode.RES_EUNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        syncObservers.register(observer, register);
    }

    /** No other client logs in to this account here, so the observer is never called. */
    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, or null. */
    public synchronized String getAccount() {
        return account;
    }

    private void setStatus(StatusCode status) {
        synchronized (this) {
            this.status = status;
        }
        statusObservers.notify(status);
    }
}
