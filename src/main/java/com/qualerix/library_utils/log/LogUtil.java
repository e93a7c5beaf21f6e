/*
 * Public static logging API. Each d/i/w/e/v call checks the console and file levels, captures the
 * caller's stack frame and merges message and throwable into one string. It then hands the result
 * to LogProxy, which posts it to the writer thread; normal lines go to the output named "logs" and
 * uncaught exceptions to "uncaught_exception". One of the init methods must run first to set the
 * log and cache directories, otherwise no file output is opened and setLevelForFile refuses to
 * change the level. The deprecated overloads map android.util.Log priorities or booleans onto
 * LogLevel values.
 */
package com.qualerix.library_utils.log;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.qualerix.library_utils.SystemUtil;
import com.qualerix.library_utils.storage.StorageType;
import com.qualerix.library_utils.storage.StorageUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {

    /**
     * Default tag for the one-argument overloads and the library's own messages; setTag replaces
     * it for all later calls.
     */
    private static String TAG = "log";

    /**
     * Set by either init path and checked by the file-level setters.
     */
    private static boolean isInitSuccess = false;
    /**
     * Evaluated once at class load, then overwritten by init from StorageUtil or forced true by
     * initForceLogDir; uncaughtException does nothing while it is false.
     */
    private static boolean isStoreExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);

    public static void close() {
        LogProxy.close();
    }

    public static void d(Object msg) {
        doLog(Log.DEBUG, TAG, msg, null);
    }

    private static void doLog(int level, Object tagObject, Object msg,
                              Throwable throwable) {

        // The level check comes first so disabled levels skip the stack walk and message building.
        final boolean isConsoleLog = XLogProxy.isConsoleLog(level);
        final boolean isLogFile = XLogProxy.isLogToFile(level);

        if (!isConsoleLog && !isLogFile) {
            return;
        }
        // 调用栈中第5层为实际调用日志方法的位置
        final StackTraceElement sElement = getLogStackTraceElement(5);
        // A null tag object falls back to TAG; any other object, such as Tags, is used through its
        // toString.
        String tag = tagObject != null ? tagObject.toString() : TAG;
        String msgForTextLog = msgForTextLog(msg, throwable);
        // Always written under the base name from getLogName(), so regular lines and uncaught
        // exceptions land in separate outputs.
        LogProxy.logByLevel(level, tag, LogProxy.getLogName(), sElement, msgForTextLog);
    }

    public static void e(Object msg) {
        doLog(Log.ERROR, TAG, msg, null);
    }

    public static void flushToDisk() {
        try {
            // Flush failures are printed rather than thrown, so a caller never fails on a flush.
            LogProxy.flushToDisk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LogLevel getLevelForConsole() {
        return LogProxy.getLevelForConsole();
    }

    public static LogLevel getLevelForFile() {
        return LogProxy.getLevelForFile();
    }

    private static StackTraceElement getLogStackTraceElement(int index) {
        StackTraceElement[] elements = Thread.currentThread()
                .getStackTrace();
        StackTraceElement sElement = null;
        if (elements != null && elements.length > index) {
            sElement = elements[index];
        }
        return sElement;
    }

    public static void i(Object msg) {
        doLog(Log.INFO, TAG, msg, null);
    }

    @Deprecated
    public static void init(String path, int logLevel) {
        // A null context cannot initialize StorageUtil, so it must already be initialized; if not,
        // init fails, and below only the console level takes effect while setLevelForFile logs an
        // error.
        init(null, path);

        // Only the five android.util.Log priorities are mapped; any other value, e.g. Log.ASSERT,
        // leaves both levels unchanged.
        switch (logLevel) {
            case Log.ERROR:
                setLevelForConsole(LogLevel.LEVEL_ERROR);
                setLevelForFile(LogLevel.LEVEL_ERROR);
                break;
            case Log.WARN:
                setLevelForConsole(LogLevel.LEVEL_WARNING);
                setLevelForFile(LogLevel.LEVEL_WARNING);
                break;
            case Log.INFO:
                setLevelForConsole(LogLevel.LEVEL_INFO);
                setLevelForFile(LogLevel.LEVEL_INFO);
                break;
            case Log.DEBUG:
                setLevelForConsole(LogLevel.LEVEL_DEBUG);
                setLevelForFile(LogLevel.LEVEL_DEBUG);
                break;
            case Log.VERBOSE:
                setLevelForConsole(LogLevel.LEVEL_VERBOSE);
                setLevelForFile(LogLevel.LEVEL_VERBOSE);
                break;
        }

    }

    public static void initForceLogDir(Application application, String path, int logLevel) {
        // Unlike init, this path never depends on StorageUtil and always marks success, so both
        // levels below are applied.
        initForceLogDir(application, path);

        switch (logLevel) {
            case Log.ERROR:
                setLevelForConsole(LogLevel.LEVEL_ERROR);
                setLevelForFile(LogLevel.LEVEL_ERROR);
                break;
            case Log.WARN:
                setLevelForConsole(LogLevel.LEVEL_WARNING);
                setLevelForFile(LogLevel.LEVEL_WARNING);
                break;
            case Log.INFO:
                setLevelForConsole(LogLevel.LEVEL_INFO);
                setLevelForFile(LogLevel.LEVEL_INFO);
                break;
            case Log.DEBUG:
                setLevelForConsole(LogLevel.LEVEL_DEBUG);
                setLevelForFile(LogLevel.LEVEL_DEBUG);
                break;
            case Log.VERBOSE:
                setLevelForConsole(LogLevel.LEVEL_VERBOSE);
                setLevelForFile(LogLevel.LEVEL_VERBOSE);
                break;
        }

    }

    public static void init(Context context) {
        init(context, null);
    }

    @Deprecated
    public static boolean isConsoleFileLog() {
        // Counts as enabled for any level other than LEVEL_NONE, whichever messages that level
        // lets through.
        return LogProxy.getLevelForFile().levelInt != LogLevel.LEVEL_NONE.levelInt;
    }

    @Deprecated
    public static boolean isConsoleLog() {
        return LogProxy.getLevelForConsole().levelInt != LogLevel.LEVEL_NONE.levelInt;
    }

    private static String msgForTextLog(Object msg, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        if (msg != null) {
            sb.append(msg);
        }
        if (throwable != null) {
            // The newline is added only when both parts exist: msg "x" with an exception gives
            // "x\n" plus the trace, a null msg gives just the trace, and both null give an empty
            // string.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append('\n');
            }
            sb.append(Log.getStackTraceString(throwable));
        }
        return sb.toString();
    }

    @Deprecated
    public static void setConsoleFileLog(boolean levelForFile) {
        if (!isInitSuccess) {
            Log.e(TAG, "please init first");
            return;
        }
        // True maps to LEVEL_ALL and false to LEVEL_NONE; the call is ignored before a successful
        // init.
        LogProxy.setLevelForFile(levelForFile ? LogLevel.LEVEL_ALL
                : LogLevel.LEVEL_NONE);
    }

    @Deprecated
    public static void setConsoleLog(boolean levelForConsole) {
        LogProxy.setLevelForConsole(levelForConsole ? LogLevel.LEVEL_ALL
                : LogLevel.LEVEL_NONE);
    }

    /**
     * The console level can be changed before init; the file level cannot.
     */
    public static void setLevelForConsole(LogLevel levelForConsole) {
        LogProxy.setLevelForConsole(levelForConsole);
    }

    public static void setLevelForFile(LogLevel levelForFile) {
        if (!isInitSuccess) {
            Log.e(TAG, "please init first");
            return;
        }
        LogProxy.setLevelForFile(levelForFile);
    }

    public static void setTag(String tag) {
        LogUtil.TAG = tag;
    }

    public static void uncaughtException(Throwable ue) {

        if (!isStoreExist || ue == null) {
            return;
        }

        // Index 4, one less than doLog's 5, because callers reach this method directly with no
        // d/e/i wrapper in between.
        final StackTraceElement sElement = getLogStackTraceElement(4);

        // The full trace is rendered here rather than via msgForTextLog and logged at ERROR;
        // XLogProxy still filters it by the file and console levels on its thread.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ue.printStackTrace(printWriter);
        String result = writer.toString();

        try {
            LogProxy.logByLevel(Log.ERROR, TAG,
                    LogProxy.getUELogName(), sElement, result);
            // Flushing at once, blocking up to three seconds, gets the trace out of the buffer
            // before the process may end.
            LogProxy.flushToDisk();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    public static void v(Object msg) {
        doLog(Log.VERBOSE, TAG, msg, null);
    }

    public static void w(Object msg) {
        doLog(Log.WARN, TAG, msg, null);
    }

    public static void d(String tag, Object msg) {
        doLog(Log.DEBUG, tag, msg, null);
    }

    public static void e(String tag, Object msg) {
        doLog(Log.ERROR, tag, msg, null);
    }

    public static void i(String tag, Object msg) {
        doLog(Log.INFO, tag, msg, null);
    }

    public static void v(String tag, Object msg) {
        doLog(Log.VERBOSE, tag, msg, null);
    }

    public static void w(String tag, Object msg) {
        doLog(Log.WARN, tag, msg, null);
    }

    public static void d(String tag, Object msg, Throwable tr) {
        doLog(Log.DEBUG, tag, msg, tr);
    }

    public static void e(String tag, Object msg, Throwable tr) {
        doLog(Log.ERROR, tag, msg, tr);
    }

    public static void i(String tag, Object msg, Throwable tr) {
        doLog(Log.INFO, tag, msg, tr);
    }

    public static void v(String tag, Object msg, Throwable tr) {
        doLog(Log.VERBOSE, tag, msg, tr);
    }

    public static void w(String tag, Object msg, Throwable tr) {
        doLog(Log.WARN, tag, msg, tr);
    }

    /**
     * @param context
     * @param path    日志文件夹路径，若为空，则使用 StorageType.TYPE_LOG 对应的目录
     */
    private static void init(Context context, String path) {
        // A given context initializes StorageUtil if needed; with a null context StorageUtil must
        // already be initialized.
        if (null != context && !StorageUtil.isIsInitSuccess()) {
            StorageUtil.init(context, null);
        }

        if (StorageUtil.isIsInitSuccess()) {
            // The cache directory is the application files directory plus "logs", separate from
            // the log directory that LogHelper exports.
            String fileDir = String.format("%s/%s", StorageUtil.getDirectoryByDirType(StorageType.TYPE_APPLICATION_FILES), XLogProxy.LOG_NAME);
            isStoreExist = StorageUtil.isExternalStorageExist();
            String logFileDir = TextUtils.isEmpty(path) ? StorageUtil
                    .getDirectoryByDirType(StorageType.TYPE_LOG) : path;
            if (null != context) {
                //多进程区分日志文件夹
                String processName = SystemUtil.getProcessName(context);
                // Non-main processes get a subfolder named after the process in both directories,
                // e.g. process "app:push" writes under <logdir>/app:push, so processes don't share
                // one output.
                if(!SystemUtil.isMainProcess(context, processName)){
                    logFileDir = String.format("%s/%s", logFileDir, processName);
                    fileDir = String.format("%s/%s", fileDir, processName);
                }
            }

            LogProxy.setLogPath(logFileDir);
            LogProxy.setLogCacheFilePath(fileDir);

            isInitSuccess = true;
        } else {
            Log.e(TAG, "please init storageUtil first");
        }
    }

    private static void initForceLogDir(Context context, String path) {
        // Paths are used as given, with no StorageUtil check, and isStoreExist is forced true so
        // uncaughtException always writes.
        String fileDir = String.format("%s/%s", path, XLogProxy.LOG_NAME);
        isStoreExist = true;
        String logFileDir = path;

        // Unlike init, the process-name subfolder is appended for the main process too whenever a
        // context is given.
        if (null != context) {
            //多进程区分日志文件夹
            String processName = SystemUtil.getProcessName(context);
            logFileDir = String.format("%s/%s", logFileDir, processName);
            fileDir = String.format("%s/%s", fileDir, processName);
        }

        File file = new File(logFileDir);
        // mkdirs returns false when the directory already exists as well as on failure, so only
        // newly created directories are logged.
        if (file.mkdirs()) {
            Log.i(TAG, "initForceLogDir: " + logFileDir + " mkdirs succeed.");
        }
        File file2 = new File(fileDir);
        if (file2.mkdirs()) {
            Log.i(TAG, "initForceLogDir: " + fileDir + " mkdirs succeed.");
        }

        // These debug lines go through the normal doLog path and obey the console and file levels.
        d(TAG, logFileDir);
        d(TAG, fileDir);

        LogProxy.setLogPath(logFileDir);
        LogProxy.setLogCacheFilePath(fileDir);

        isInitSuccess = true;
    }

}
