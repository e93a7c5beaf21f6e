// Stand-in for Tencent Mars xlog (its native appender cannot load here): writes each log line as plain text into the day's file (prefix_yyyyMMdd.xlog) that the appender opens in the log directory.
package com.tencent.mars.xlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    private static final String SUFFIX = ".xlog";
    private static final String[] LEVEL_TAGS = {"V", "D", "I", "W", "E", "F", "N"};

    private static final Object lock = new Object();
    private static Writer writer;
    private static int appenderLevel = LEVEL_VERBOSE;
    private static boolean consoleOpen;

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir,
            String namePrefix, int cacheDays, String pubKey) {
        synchronized (lock) {
            closeWriter();
            File dir = new File(logDir);
            dir.mkdirs();
            String prefix = namePrefix.endsWith(SUFFIX) ? namePrefix.substring(0, namePrefix.length() - SUFFIX.length()) : namePrefix;
            String name = prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + SUFFIX;
            try {
                writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(new File(dir, name), true), StandardCharsets.UTF_8));
                appenderLevel = level;
            } catch (IOException e) {
                writer = null;
            }
        }
    }

    public static void logWrite2(int level, String tag, String filename, String funcname,
            int line, int pid, long tid, long maintid, String log) {
        if (level < appenderLevel || level >= LEVEL_NONE) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String text = "[" + LEVEL_TAGS[level] + "][" + time + "][" + pid + ", " + tid
                + (tid == maintid ? "*" : "") + "][" + tag + "][" + filename + ":" + line + ", "
                + funcname + "][" + log;
        if (consoleOpen) {
            System.out.println(text);
        }
        synchronized (lock) {
            if (writer == null) {
                return;
            }
            try {
                writer.write(text);
                writer.write('\n');
            } catch (IOException ignored) {
            }
        }
    }

    public void appenderFlush(boolean isSync) {
        synchronized (lock) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void appenderClose() {
        synchronized (lock) {
            closeWriter();
        }
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }
}
