/*
 * Listens for IAuthClient events through its CoreClient-annotated methods. onLogin starts the IM
 * login and onLogout ends it. A successful login writes the account and token to preferences
 * before notifying IIMLoginClient, and logout clears them. The observers are created once as
 * fields and registered in the constructor. IM status and sync events reach clients only through
 * them.
 */
package com.pelridor.xchat_core.components.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_core.components.auth.IAuthClient;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

import java.util.List;

/**
 * Signs the IM client in with the app account once the app login has a ticket, with the uid as
 * account and the ticket as token (the app login opens the IM socket itself). The account is kept
 * in the "nim_login_info" preferences, where DemoCache.readLoginInfo reads it. Login, kick-off and
 * data sync events go to IIMLoginClient listeners.
 */
public class IMLoginCoreImpl extends CoreManagerBase implements IIMLoginCore {
    private static final String TAG = "IMLoginCoreImpl";

    /**
     * These names must equal the ones in DemoCache, which reads the same preferences; if they
     * differ, readLoginInfo finds no account.
     */
    private static final String LOGIN_PREFS = "nim_login_info";
    private static final String KEY_LOGIN_ACCOUNT = "account";
    private static final String KEY_LOGIN_TOKEN = "token";

    /**
     * Kept as fields so that the very same instance can be handed back to the SDK with register
     * set to false. Every status is logged, but only a kick-out is passed on to clients.
     */
    private final Observer<StatusCode> onlineStatusObserver = status -> {
        Log.i(TAG, "IM status " + status);
        if (status == StatusCode.KICKOUT) {
            notifyClients(IIMLoginClient.class, IIMLoginClient.METHOD_ON_KICKED_OUT, status);
        }
    };

    /**
     * The method is given as a literal name, and notifyClients calls by name, so it must match the
     * IIMLoginClient method exactly.
     */
    private final Observer<LoginSyncStatus> syncStatusObserver = status -> {
        if (status == LoginSyncStatus.SYNC_COMPLETED) {
            notifyClients(IIMLoginClient.class, "onImSyncSuccess");
        }
    };

    /**
     * Logs only; a null list is counted as zero clients.
     */
    private final Observer<List<OnlineClient>> otherClientsObserver = clients ->
            Log.i(TAG, "other clients online: " + (clients == null ? 0 : clients.size()));

    public IMLoginCoreImpl() {
        registAuthServiceObserver(true);
        registerOtherClientsObserver(true);
    }

    @Override
    public boolean isImLogin() {
        // Connecting, syncing and every other status count as not logged in.
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    @Override
    public void login(String account, String token) {
        // Final so the callback can save this object, the account and token that were asked for,
        // rather than the param it receives.
        final LoginInfo loginInfo = new LoginInfo(account, token);
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Saved before clients are told, and apply updates the in-memory preferences at
                // once, so a listener that calls DemoCache.readLoginInfo already sees the new
                // account.
                saveLoginInfo(loginInfo);
                notifyClients(IIMLoginClient.class, IIMLoginClient.METHOD_ON_IM_LOGIN_SUCCESS, loginInfo);
            }

            @Override
            public void onFailed(int code) {
                // Failures are only logged: no client is notified, and the preferences keep
                // whatever account was saved before.
                Log.e(TAG, "IM login failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, "IM login failed", exception);
            }
        });
    }

    @Override
    public void logout() {
        // The keys are removed right after the logout request, without waiting for the SDK, so
        // readLoginInfo returns null from then on.
        NIMClient.getService(AuthService.class).logout();
        saveLoginInfo(null);
    }

    @Override
    public void registAuthServiceObserver(boolean register) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        observer.observeOnlineStatus(onlineStatusObserver, register);
        observer.observeLoginSyncDataStatus(syncStatusObserver, register);
    }

    @Override
    public void registerOtherClientsObserver(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(otherClientsObserver, register);
    }

    @Override
    public void kickOtherClient(OnlineClient client) {
        NIMClient.getService(AuthService.class).kickOtherClient(client).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // client is the method's parameter, captured by the callback.
                Log.i(TAG, "kicked client " + client.getClientType());
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "kick failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, "kick failed", exception);
            }
        });
    }

    /** The app login has its ticket: the IM account is the uid and its token the ticket. */
    @CoreClient(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        // Without a positive uid there is no IM account to use, so nothing is sent.
        if (accountInfo == null || accountInfo.getUid() <= 0) {
            return;
        }
        // The token is whatever ticket IAuthCore holds at the moment of the call.
        login(String.valueOf(accountInfo.getUid()), CoreManager.getCore(IAuthCore.class).getTicket());
    }

    @CoreClient(coreClientClass = IAuthClient.class)
    public void onLogout() {
        logout();
    }

    private void saveLoginInfo(LoginInfo loginInfo) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE).edit();
        if (loginInfo == null) {
            // Removing both keys rather than writing empty values leaves readLoginInfo's account
            // missing, so it returns null.
            editor.remove(KEY_LOGIN_ACCOUNT).remove(KEY_LOGIN_TOKEN);
        } else {
            editor.putString(KEY_LOGIN_ACCOUNT, loginInfo.getAccount()).putString(KEY_LOGIN_TOKEN, loginInfo.getToken());
        }
        // apply writes to disk in the background; the new values are visible in memory straight
        // away.
        editor.apply();
    }
}
