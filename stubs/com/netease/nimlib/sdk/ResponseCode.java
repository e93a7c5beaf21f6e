// Stand-in for the NIM SDK's ResponseCode (the SDK is not usable here): the result codes this in-process SDK reports.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Wrong account or token. */
    public static final int RES_EPASSWORD = 302;
    /** Bad argument, e.g. an empty account. */
    public static final int RES_EPARAM = 414;
    /** Not logged in, so the call could not reach the server. */
    public static final int RES_EUNLOGIN = 1000;
    public static final int RES_EXCEPTION = 1001;

    private ResponseCode() {
    }
}
