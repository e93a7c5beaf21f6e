// Stand-in for the NIM SDK's main-thread delivery (the SDK is not usable here): callbacks and events run later on the main looper.
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    static synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}
