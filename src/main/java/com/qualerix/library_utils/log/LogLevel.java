package com.qualerix.library_utils.log;

import android.util.Log;

/**
 * Log thresholds on the android.util.Log priority scale: a message is written when its priority is
 * at least levelInt. LEVEL_ALL lets everything through, LEVEL_NONE nothing.
 */
public enum LogLevel {
    LEVEL_ALL(Log.VERBOSE),
    LEVEL_VERBOSE(Log.VERBOSE),
    LEVEL_DEBUG(Log.DEBUG),
    LEVEL_INFO(Log.INFO),
    LEVEL_WARNING(Log.WARN),
    LEVEL_ERROR(Log.ERROR),
    LEVEL_NONE(Integer.MAX_VALUE);

    public final int levelInt;

    LogLevel(int levelInt) {
        this.levelInt = levelInt;
    }
}
