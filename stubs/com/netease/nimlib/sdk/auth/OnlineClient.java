// Stand-in for the NIM SDK's OnlineClient (the SDK is not usable here): another device logged in to the same account.
package com.netease.nimlib.sdk.auth;

public interface OnlineClient {
    int getClientType();
}
