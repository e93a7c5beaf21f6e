package com.pelridor.xchat_framework.util.util;

import android.util.Log;

import androidx.annotation.StringRes;

import app.storage.ToastUtils2;

import java.util.Locale;

/**
 * Short-toast messages for the user, under the several names the callers use, plus plain logging.
 */
public final class LogUtils2 {

    private static final String TAG = "LogUtils2";

    private LogUtils2() {
    }

    public static void show(String text) {
        ToastUtils2.show(text);
    }

    public static void e(String text) {
        ToastUtils2.show(text);
    }

    public static void error(String text) {
        ToastUtils2.show(text);
    }

    public static void showToast(@StringRes int resId) {
        ToastUtils2.show(resId);
    }

    public static void showMessage(@StringRes int resId) {
        ToastUtils2.show(resId);
    }

    public static void d(@StringRes int resId) {
        ToastUtils2.show(resId);
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Logs format filled with args under the simple class name of source. */
    public static void info(Object source, String format, Object... args) {
        String tag = source == null ? TAG : source.getClass().getSimpleName();
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
