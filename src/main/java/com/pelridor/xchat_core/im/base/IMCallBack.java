/*
 * Base class for IM request callbacks. Each instance takes a numeric id from a shared static
 * counter at construction, and subclasses supply onError and onSuccess.
 */
package com.pelridor.xchat_core.im.base;

/**
 * IM回调
 *
 */
public abstract class IMCallBack {

    public static int callbackIndex;
    private final int callbackId;

    public IMCallBack() {
        // The counter is read, then incremented. When it reaches Integer.MAX_VALUE it resets to 0,
        // so ids stay in 0..MAX_VALUE-1: the instance created at MAX_VALUE-1 takes that id and the
        // next one gets 0.
        callbackId = callbackIndex++;
        if (callbackIndex == Integer.MAX_VALUE) {
            callbackIndex = 0;
        }
    }

    public int getCallbackId() {
        return callbackId;
    }


    public abstract void onError(int code, String error);

    public abstract void onSuccess(String json);
}
