// Stand-in for the NIM SDK's Observer (the SDK is not usable here): receives events on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
