// Stand-in for the NIM SDK's AuthService (the SDK is not usable here): IM login and logout.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** The client type that kicked this one out, or 0 when it was not kicked out. */
    int getKickedClientType();

    InvocationFuture<Void> kickOtherClient(OnlineClient client);
}
