/*
 * Package-private facade between LogUtil, LogHelper and XLogProxy. It holds the two directories
 * set at initialization, the log directory and the xlog cache directory, and forwards level,
 * naming, flush and write calls to XLogProxy. Its static initializer creates the single writer
 * thread whose Handler XLogProxy posts every write, flush and close to.
 */
package com.qualerix.library_utils.log;

import android.os.Handler;

import android.os.HandlerThread;

/**
 * @Description: 日志管理类
 */

class LogProxy {

    /**
     * Cache directory handed to the native appender; null until a LogUtil init path sets it.
     */
    private static String logCacheFileDir;

    /**
     * Directory the log files are written to and LogHelper reads from; while it is unset,
     * XLogProxy opens no output file.
     */
    private static String logPath;


    static {
        // 单独的低优先级线程负责写日志
        HandlerThread handlerThread = new HandlerThread("LogThread");
        // Minimum priority keeps log writing behind app threads; all writes run in posting order
        // on this one thread.
        handlerThread.setPriority(Thread.MIN_PRIORITY);
        handlerThread.start();
        // Set here, so XLogProxy's posting methods depend on this class being initialized first;
        // the shown callers reach them only through LogProxy.
        XLogProxy.mHandler = new Handler(handlerThread.getLooper());
    }

    static void close() {
        XLogProxy.close();
    }

    static void flushToDisk() {
        XLogProxy.flushToDisk();
    }

    static LogLevel getLevelForConsole() {
        return XLogProxy.levelForConsole;
    }

    static LogLevel getLevelForFile() {
        return XLogProxy.levelForFile;
    }

    static String getLogCacheFilePath() {
        return logCacheFileDir;
    }

    static String getLogFileSuffix() {
        return XLogProxy.getLogFileSuffix();
    }

    /**
     * Returns the bare base name, unlike the dated file name from getLogName(int).
     */
    static String getLogName() {
        return XLogProxy.LOG_NAME;
    }

    static String getLogName(int afterCurrentDay) {
        return XLogProxy.getLogName(afterCurrentDay);
    }

    static String getLogPath() {
        return logPath;
    }

    static String getUELogName() {
        return XLogProxy.UE_LOG_NAME;
    }

    static String getUEHLogName(int afterCurrentDay) {
        return XLogProxy.getUEHLogName(afterCurrentDay);
    }

    static void logByLevel(int levelInt, String tag, String logName, StackTraceElement
            stackTraceElement, String msg) {
        XLogProxy.logByLevel(levelInt, tag, logName, stackTraceElement, msg);
    }

    static void setLevelForConsole(LogLevel level) {
        XLogProxy.levelForConsole = level;
    }

    static void setLevelForFile(LogLevel level) {
        XLogProxy.levelForFile = level;
    }

    static void setLogCacheFilePath(String logCacheFileDir) {
        LogProxy.logCacheFileDir = logCacheFileDir;
    }

    static void setLogPath(String logPath) {
        LogProxy.logPath = logPath;
    }
}
