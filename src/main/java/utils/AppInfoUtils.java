package utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version name and version code of the installed app package.
 */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** versionName of the installed package, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The installed package's version code, or 0 when it cannot be read. */
    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0L : info.getLongVersionCode();
    }

    /** The version the server is told about: the versionName. */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
