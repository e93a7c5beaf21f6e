// Stand-in for the NIM SDK's LoginSyncStatus (the SDK is not usable here): data sync after a login.
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus {
    BEGIN_SYNC,
    SYNC_COMPLETED
}
