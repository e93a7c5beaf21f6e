// Stand-in for Tencent Bugly's CrashReport (the SDK needs native code and uploads to its server): records what the app gives it and hands uncaught crashes to the registered CrashHandleCallback; nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.webkit.WebView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

public class CrashReport {

    public static final int CRASHTYPE_JAVA_CRASH = 0;
    public static final int CRASHTYPE_JAVA_CATCH = 1;

    private static String appId;
    private static boolean debugMode;
    private static UserStrategy strategy;
    private static String userId;
    private static String deviceId;
    private static boolean developmentDevice;
    private static boolean allThreadStackEnabled;

    public static class UserStrategy {
        private final Context context;
        private String appChannel;
        private String appVersion;
        private boolean uploadProcess = true;
        private boolean enableCatchAnrTrace;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public UserStrategy setEnableCatchAnrTrace(boolean enable) {
            enableCatchAnrTrace = enable;
            return this;
        }

        public UserStrategy setCrashHandleCallback(CrashHandleCallback callback) {
            crashHandleCallback = callback;
            return this;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }

        public boolean isEnableCatchAnrTrace() {
            return enableCatchAnrTrace;
        }

        public CrashHandleCallback getCrashHandleCallback() {
            return crashHandleCallback;
        }
    }

    public static class CrashHandleCallback {

        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage,
                String errorStack) {
            return null;
        }
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug,
            UserStrategy strategy) {
        boolean first = CrashReport.appId == null;
        CrashReport.appId = appId;
        CrashReport.debugMode = isDebug;
        CrashReport.strategy = strategy;
        if (first) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                handleCrash(CRASHTYPE_JAVA_CRASH, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    public static void postCatchedException(Throwable throwable) {
        handleCrash(CRASHTYPE_JAVA_CATCH, throwable);
    }

    public static synchronized void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static synchronized void setDeviceId(Context context, String deviceId) {
        CrashReport.deviceId = deviceId;
    }

    public static synchronized void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static synchronized void setAllThreadStackEnable(Context context, boolean crashEnable, boolean anrEnable) {
        allThreadStackEnabled = crashEnable || anrEnable;
    }

    /**
     * This does nothing in this stub, whereas Bugly uses the call to monitor JavaScript errors in
     * the given WebView.
     */
    public static void setJavascriptMonitor(WebView webView, boolean autoInject) {
    }

    public static synchronized String getAppID() {
        return appId;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized String getDeviceID(Context context) {
        return deviceId;
    }

    private static void handleCrash(int crashType, Throwable throwable) {
        CrashHandleCallback callback;
        synchronized (CrashReport.class) {
            callback = strategy != null ? strategy.getCrashHandleCallback() : null;
        }
        if (callback == null || throwable == null) {
            return;
        }
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        // What the callback returns is discarded in this stub. Bugly attaches the returned map and
        // extra bytes to the crash report it uploads.
        callback.onCrashHandleStart(crashType, throwable.getClass().getName(), String.valueOf(throwable.getMessage()),
                stack.toString());
        callback.onCrashHandleStart2GetExtraDatas(crashType, throwable.getClass().getName(),
                String.valueOf(throwable.getMessage()), stack.toString());
    }
}
