/*
 * Base for IM request callbacks that gives each instance a numeric id from a shared static
 * counter.
 */
package com.pelridor.xchat_framework.im;

public abstract class IMCallBack {
    private final int callbackId;

    public static int callbackIndex = 0;

    public int getCallbackId() {
        return callbackId;
    }

    public IMCallBack() {
        // The counter goes back to 0 once it reaches Integer.MAX_VALUE, so ids wrap around and
        // start again.
        callbackId = callbackIndex++;
        if (callbackIndex == Integer.MAX_VALUE) {
            callbackIndex = 0;
        }
    }

    /**
     * 操作成功回调
     *
     * @param jsonStr 成功后返回的json字符串
     */
    public abstract void onSuccess(String jsonStr);

    /**
     * 发生错误回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public abstract void onError(int code, String msg);

}
