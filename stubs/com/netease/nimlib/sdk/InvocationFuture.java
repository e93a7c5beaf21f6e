// Stand-in for the NIM SDK's InvocationFuture (the SDK is not usable here): the pending result of a service call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    /** The callback runs on the main thread once the result is known. */
    void setCallback(RequestCallback<T> callback);
}
