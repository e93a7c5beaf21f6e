package crashreport;

import android.content.Context;

import com.qualerix.library_utils.log.LogUtil;

/**
 * Writes every uncaught exception to the app's log file before handing it on to the handler that
 * was installed before, so crash reporters and the system still see it.
 */
public final class CrashReportInitializer {
    private static boolean installed;

    private CrashReportInitializer() {
    }

    public static synchronized void init(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                LogUtil.uncaughtException(throwable);
            } finally {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
