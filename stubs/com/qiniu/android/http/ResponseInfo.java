// Stand-in for Qiniu's ResponseInfo (the Qiniu SDK leaves the build): the HTTP outcome of one upload.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {

    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + ", response:" + response + "}";
    }
}
