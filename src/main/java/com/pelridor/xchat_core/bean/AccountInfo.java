package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * The signed-in account as the login endpoints return it: uid and access_token. A new instance
 * (uid 0, no token) stands for no account.
 */
public class AccountInfo implements Serializable {

    private long uid;
    private String access_token;

    public long getUid() {
        return uid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
