// Stand-in for the NIM SDK's StatusCode (the SDK is not usable here): the login state of the IM client.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED,
    KICKOUT,
    PWD_ERROR
}
