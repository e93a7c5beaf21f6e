/*
 * Holds one decoded server reply (code, message and payload) with setters so it can be filled
 * field by field. Success depends only on the code matching CODE_SUCCESS; a message or data does
 * not change it.
 */
package com.pelridor.xchat_framework.http_image.result;

import android.text.TextUtils;

/**
 * The server's response envelope {"code":200,"message":"…","data":…}. A code of 200 means
 * success; data holds the payload.
 */
public class ServiceResult<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    /**
     * Builds a success result in code, as a server reply would look; message stays null, so
     * getErrorMessage would give "error 200".
     */
    public static <T> ServiceResult<T> succeed(T data) {
        ServiceResult<T> result = new ServiceResult<>();
        result.code = CODE_SUCCESS;
        result.data = data;
        return result;
    }

    public boolean isSuccess() {
        // A fresh instance that was never filled has code 0 and so counts as failed.
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The server's message, or the code when the server sent none. */
    public String getErrorMessage() {
        // TextUtils.isEmpty treats null and "" alike, e.g. code 500 with message "" gives "error
        // 500".
        return TextUtils.isEmpty(message) ? "error " + code : message;
    }

    @Override
    public String toString() {
        return "ServiceResult{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
