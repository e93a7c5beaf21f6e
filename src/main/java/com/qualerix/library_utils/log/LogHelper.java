/*
 * Gathers recent log files into one ZIP archive for export. getLogFile flushes pending log writes
 * through LogProxy, keeps the per-day xlog and crash-log paths from getLogFilePath that exist as
 * regular files, and adds entries from the log directory: names containing ".dmp", plus names
 * ending in the xlog suffix when asked. It then drops duplicate absolute paths and hands the list
 * to compressFile. compressFile rewrites logsZip.zip inside the log directory on each call, so the
 * returned File is replaced by the next export. The static path helpers need no instance; only
 * getLogFile goes through the singleton.
 */
package com.qualerix.library_utils.log;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * @Description: 日志文件导出辅助类
 */

public class LogHelper {

    //默认拉取最近一个星期的日志
    private static final int DEFAULT_TIME = 7;
    private static final String LOG_ZIP_FILE_NAME = "logsZip.zip";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static LogHelper instance;

    private LogHelper() {

    }


    /**
     * Returns null for an empty list or on any I/O failure, so callers get either a finished
     * archive or null; each source becomes one entry named by its bare file name.
     */
    private File compressFile(List<File> sources) {
        if (sources.size() <= 0) {
            return null;
        }

        FileOutputStream dest = null;
        ZipOutputStream out = null;

        byte[] buffer = new byte[1024];
        int read;

        try {
            String zipPath = String.format("%s/%s", LogProxy.getLogPath(), LOG_ZIP_FILE_NAME);
            LogUtil.v("compressFile", "zipPath = " + zipPath);

            File zipFile = new File(zipPath);
            // Deleting first discards the archive left by an earlier export, so old entries never
            // carry over.
            if (zipFile.exists()) {
                zipFile.delete();
            }
            zipFile.createNewFile();
            dest = new FileOutputStream(zipPath);
            out = new ZipOutputStream(dest);

            for (File source : sources) {
                // Null or vanished sources are skipped rather than failing the archive; if every
                // one is skipped, closing a ZIP with no entries throws a ZipException and the
                // method returns null.
                if(null == source || !source.exists())
                    continue;

                // putNextEntry closes the previous entry itself, which is why closeEntry is called
                // only once after the loop.
                out.putNextEntry(new ZipEntry(source.getName()));

                FileInputStream fileInputStream = new FileInputStream(source);
                try {
                    // Copies in 1 KB chunks through the shared buffer; the finally closes each
                    // input even if a write fails.
                    while ((read = fileInputStream.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    fileInputStream.close();
                }
            }
            out.closeEntry();
            out.close();

            return zipFile;

        } catch (Exception e) {
            LogUtil.e("compressFile", "compress logs file error = " + e.getMessage());
            return null;
        } finally {
            // Closing the ZipOutputStream also closes dest, so dest is closed directly only when
            // the zip stream was never created.
            try {
                if (out != null) {
                    out.close();
                } else if (dest != null) {
                    dest.close();
                }
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * 默认返回七天的日志文件路径以及崩溃日志文件路径
     */
    public static List<String> getDefaultLogFilePath() {
        return getLogFilePath(DEFAULT_TIME);
    }


    public static LogHelper getInstance() {
        if (instance == null) {
            synchronized (LogHelper.class) {
                if (instance == null) {
                    instance = new LogHelper();
                }
            }
        }
        return instance;
    }


    /**
     * @param latestDays: 近 n 天的日志
     */
    public static List<String> getLogFilePath(int latestDays) {
        List<String> result = new ArrayList<>();
        // Day offsets run from 0 (today) to latestDays - 1, each giving an xlog path and a
        // crash-log path: latestDays 7 yields 14 paths, and 0 or less yields an empty list.
        // Existence is not checked here.
        for (int i = 1; i <= latestDays; i++) {
            //xlog
            String path = String.format("%s/%s", LogProxy.getLogPath(), LogProxy.getLogName(i - 1));
            result.add(path);
            //崩溃日志
            String uehPath = String.format("%s/%s", LogProxy.getLogPath(), LogProxy.getUEHLogName(i - 1));
            result.add(uehPath);
        }
        return result;
    }

    public File getLogFile() {
        return getLogFile(false, getDefaultLogFilePath());
    }

    /**
     * 获取日志文件
     *
     * @param checkLogFileSuffix 是否额外收集日志目录下所有带日志后缀的文件
     * @param path n 天的xlog 日志（路径）、崩溃日志（路径）
     */
    public File getLogFile(boolean checkLogFileSuffix, List<String> path) throws RuntimeException {
        try {
            // Blocks up to three seconds so buffered lines reach the xlog files before they are
            // read.
            LogProxy.flushToDisk();

            List<File> files = new ArrayList<>();
            if (null != path) {
                for (String p : path) {
                    if (!TextUtils.isEmpty(p)) {
                        File file = new File(p);
                        // Missing paths and directories are dropped, so a day with no log simply
                        // produces no entry.
                        if (file.exists() && !file.isDirectory()) {
                            files.add(file);
                        }
                    }
                }
            }

            Pattern pattern = null;
            if (checkLogFileSuffix) {
                // With the .xlog suffix this builds ^.*(\.xlog$); the backslash makes the suffix's
                // leading dot literal, so only names ending in .xlog match.
                pattern = Pattern.compile(String.format("^.*(\\%s$)", LogProxy.getLogFileSuffix()));
            }

            File logFile = new File(LogProxy.getLogPath());
            File[] logs = logFile.listFiles();
            if (logs != null) {
                for (File f : logs) {
                    // Names containing .dmp are taken even when checkLogFileSuffix is false; a
                    // suffix match is added without the isFile check the .dmp branch has.
                    if (pattern != null && pattern.matcher(f.getName()).matches()) {
                        files.add(f);
                    } else if (f.isFile() && f.getName().contains(".dmp")) {
                        files.add(f);
                    }
                }
            }

            // A suffix match may repeat a file already taken from path, so duplicates are removed
            // by absolute path, keeping the first occurrence and the list order.
            Set<String> set = new HashSet<>();
            Iterator<File> iter = files.iterator();
            while (iter.hasNext()) {
                String key = iter.next().getAbsolutePath();
                if (set.contains(key)) {
                    iter.remove();
                } else {
                    set.add(key);
                }
            }

            return compressFile(files);
        } catch (Exception e) {
            // Any failure from flushing, listing or building the list surfaces as an unchecked
            // RuntimeException carrying only the message, while a failed compression returns null
            // instead.
            throw new RuntimeException(e.getLocalizedMessage());
        }
    }

}
