/*
 * Formats printf-style messages and sends them to the Android log under one fixed tag, at debug,
 * info, warning or error level. This happens only while the static DEBUG switch is on.
 */
package com.pelridor.xchat_core.net.utils;

import android.util.Log;

public class RxNetLog {

    /**
     * This single public static switch gates all four methods, so setting it at runtime turns
     * logging on or off everywhere at once.
     */
    public static boolean DEBUG = false;

    public static final String TAG = "RxNet_LOG";

    public static void d(String msg, Object... args) {
        if (DEBUG) {
            // Formatting happens inside the check, so a bad pattern can throw only while DEBUG is
            // true.
            String message = String.format(msg, args);
            Log.d(TAG, message);
        }
    }

    public static void i(String msg, Object... args) {
        if (DEBUG) {
            String message = String.format(msg, args);
            Log.i(TAG, message);
        }
    }

    public static void w(String msg, Object... args) {
        if (DEBUG) {
            String message = String.format(msg, args);
            Log.w(TAG, message);
        }
    }

    public static void e(String msg, Object... args) {
        if (DEBUG) {
            String message = String.format(msg, args);
            Log.e(TAG, message);
        }
    }

}
