// Stand-in for the NIM SDK's NIMClient (the SDK is not usable here): configures the in-process IM client and hands out its services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.impl.AuthServiceImpl;
import com.netease.nimlib.impl.FriendServiceImpl;
import com.netease.nimlib.impl.MsgServiceImpl;
import com.netease.nimlib.impl.SystemMessageServiceImpl;
import com.netease.nimlib.impl.TeamServiceImpl;
import com.netease.nimlib.impl.UserServiceImpl;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static LoginInfo autoLoginInfo;

    static {
        AuthServiceImpl auth = new AuthServiceImpl();
        MsgServiceImpl msg = new MsgServiceImpl();
        SystemMessageServiceImpl systemMessage = new SystemMessageServiceImpl();
        services.put(AuthService.class, auth);
        services.put(AuthServiceObserver.class, auth);
        services.put(MsgService.class, msg);
        services.put(MsgServiceObserve.class, msg);
        services.put(SystemMessageService.class, systemMessage);
        services.put(SystemMessageObserver.class, systemMessage);
        services.put(FriendService.class, new FriendServiceImpl());
        services.put(TeamService.class, new TeamServiceImpl());
        services.put(UserService.class, new UserServiceImpl());
    }

    private NIMClient() {
    }

    /**
     * Nothing here talks to a server, so only the login info is kept: a non-null one is logged in
     * automatically by initSDK.
     */
    public static void config(Context context, LoginInfo loginInfo, SDKOptions options) {
        // Context and options are ignored here, so an SDKOptions.appKey has no effect, whereas the
        // SDK's config reads them to set up the client.
        autoLoginInfo = loginInfo;
    }

    public static void initSDK() {
        LoginInfo info = autoLoginInfo;
        autoLoginInfo = null;
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("No NIM service " + clazz.getName());
        }
        return (T) service;
    }

    public static StatusCode getStatus() {
        return ((AuthServiceImpl) getService(AuthService.class)).getStatus();
    }
}
