package com.qualerix.safetychecker;

import android.content.Context;

import com.qualerix.safetychecker.bean.SafetyCheckResultBean;

import java.io.File;

/**
 * Checks the device the app runs on. A device that exposes a su binary fails with status
 * {@link #STATUS_ROOTED}.
 */
public class SafetyChecker {

    public static final int STATUS_PASSED = 0;
    public static final int STATUS_ROOTED = 1;

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    private static final SafetyChecker INSTANCE = new SafetyChecker();

    private SafetyChecker() {
    }

    public static SafetyChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Touches the file system, so callers run it off the main thread.
     */
    public SafetyCheckResultBean check(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return new SafetyCheckResultBean(STATUS_ROOTED);
            }
        }
        return new SafetyCheckResultBean(STATUS_PASSED);
    }
}
