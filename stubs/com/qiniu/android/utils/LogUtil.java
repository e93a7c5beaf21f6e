// Stand-in for Qiniu's LogUtil (the Qiniu SDK leaves the build): debug and info lines to the Android log.
package com.qiniu.android.utils;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "Qiniu";

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
