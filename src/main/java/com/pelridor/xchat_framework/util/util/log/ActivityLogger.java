package com.pelridor.xchat_framework.util.util.log;

import android.util.Log;

import java.util.Locale;

/**
 * Debug logging tagged by the caller: a String is the tag itself, a Class gives its simple name and
 * any other object the simple name of its class.
 */
public final class ActivityLogger {

    private ActivityLogger() {
    }

    private static String tagOf(Object caller) {
        if (caller == null) return "ActivityLogger";
        if (caller instanceof String) return (String) caller;
        if (caller instanceof Class) return ((Class<?>) caller).getSimpleName();
        return caller.getClass().getSimpleName();
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) return String.valueOf(format);
        try {
            return String.format(Locale.ROOT, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void log(Object caller, String msg) {
        Log.d(tagOf(caller), String.valueOf(msg));
    }

    public static void log(Object caller, String format, Object... args) {
        Log.d(tagOf(caller), format(format, args));
    }

    public static void logFormat(Object caller, String format, Object... args) {
        Log.d(tagOf(caller), format(format, args));
    }

    /** Logs the formatted message at warning level. */
    public static void logFormatted(Object caller, String format, Object... args) {
        Log.w(tagOf(caller), format(format, args));
    }

    public static void logThrowable(Object caller, Throwable throwable) {
        Log.e(tagOf(caller), String.valueOf(throwable), throwable);
    }
}
