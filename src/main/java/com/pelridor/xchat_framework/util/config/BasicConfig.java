package com.pelridor.xchat_framework.util.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.StringRes;

/**
 * App-wide configuration: the application context (set by the Application in onCreate), the
 * debuggable flag, the distribution channel and string lookups through the application context.
 */
public class BasicConfig {

    public static final BasicConfig INSTANCE = new BasicConfig();

    private static final String DEFAULT_CHANNEL = "Google";

    private Context appContext;

    private String channel = DEFAULT_CHANNEL;

    private BasicConfig() {
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        Context application = context.getApplicationContext();
        appContext = application != null ? application : context;
    }

    public String getChannel() {
        return channel;
    }

    /** Whether the installed build is debuggable (false before the context is set). */
    public static boolean isDebuggable() {
        Context context = INSTANCE.appContext;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getString(@StringRes int resId) {
        return INSTANCE.appContext.getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return INSTANCE.appContext.getString(resId, formatArgs);
    }

    /** versionName of the installed package, or "" when it cannot be read. */
    public static String getLocalVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
