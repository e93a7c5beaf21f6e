/*
 * Bridges logging to the Mars xlog native library and android.util.Log. All writes, flushes and
 * closes are posted to the single handler thread LogProxy creates, so they run one at a time in
 * posting order, and mCurrentLog is only touched from that thread. logByLevel reopens the native
 * appender whenever a line targets a different base name, filters by the console and file levels,
 * and writes the console form through Log and the file form through Xlog. File names are the base
 * name plus a yyyyMMdd date and .xlog, counted back from today.
 */
package com.qualerix.library_utils.log;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * @Description: Xlog
 */

class XLogProxy {

	private final static Xlog xlog = new Xlog();
	static final String UE_LOG_NAME = "uncaught_exception";
	static final String LOG_NAME = "logs";
	/**
	 * Base name of the open appender, or null when none is open; flush skips and closeIfNeed does
	 * nothing while it is null.
	 */
	private static volatile String mCurrentLog;

	private static final String XLOG_SUFFIX = ".xlog";

	static LogLevel levelForConsole = LogLevel.LEVEL_NONE;
	/**
	 * LogProxy's setters overwrite these two thresholds directly.
	 */
	static LogLevel levelForFile = LogLevel.LEVEL_INFO;

	private static final Calendar CALENDAR = Calendar.getInstance();
	/**
	 * Locale.US keeps the date digits ASCII whatever the device locale, so names match the ones
	 * LogHelper builds.
	 */
	private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);

	// 阻塞方式flush和close日志（将缓冲区的数据等待入库后再执行后续操作）时，最长等待时间
	private final static long msMaxWait = 3000;

	// Handler centred in a looper thread,writing logs with a single thread
	static Handler mHandler;

	static {
		try {
			// The native libraries must load before any Xlog call; a load failure is only logged.
			System.loadLibrary("c++_shared");
			System.loadLibrary("marsxlog");
		} catch (Exception e) {
			Log.e("XLogProxy", "loadLibrary error,", e);
		}

		// Console printing is done by logByLevel through android.util.Log, not by the native
		// logger.
		Xlog.setConsoleLogOpen(false);
	}

	private static Date buildDayDate(int relativeToCurrent) {
		// Reuses the one static Calendar, reset to now on every call, and subtracts
		// relativeToCurrent days: 0 is today, 1 yesterday, 6 six days ago.
		Calendar cal = CALENDAR;
		cal.setTimeInMillis(System.currentTimeMillis());

		cal.add(Calendar.DAY_OF_MONTH, -relativeToCurrent);
		return cal.getTime();
	}

	static void close() {
		// 阻塞方式关闭日志文件
		CountDownLatch countDownLatch = new CountDownLatch(1);
		// Posting puts the close behind every log line already queued, so those lines are written
		// before the appender closes.
		XLogProxy.mHandler.post(() -> {
			closeIfNeed();
			countDownLatch.countDown();
		});

		try {
			// Waits at most three seconds; on timeout or interrupt it returns anyway, and the
			// close still runs later on the writer thread.
			countDownLatch.await(msMaxWait, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Log.e("XLogProxy", "close error ", e);
		}

		Log.i("XLogProxy", "close finish");
	}

	private static void closeIfNeed() {
		if (mCurrentLog != null) {
			xlog.appenderClose();
			mCurrentLog = null;
		}
	}

	static void flushToDisk() {
		// 阻塞式flush日志行数
		CountDownLatch countDownLatch = new CountDownLatch(1);
		XLogProxy.mHandler.post(() -> {
			if (mCurrentLog != null) {
				// Queue order means every earlier-posted line has reached xlog before this flush;
				// with no open appender there is nothing to flush.
				xlog.appenderFlush(true);
			}
			countDownLatch.countDown();
		});

		try {
			countDownLatch.await(msMaxWait, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Log.e("XLogProxy", "flushToDisk error ", e);
		}

		Log.i("XLogProxy", "flushToDisk finish");
	}

	static LogLevel getLevelForConsole() {
		return levelForConsole;
	}

	static LogLevel getLevelForFile() {
		return levelForFile;
	}

	static String getLogFileSuffix() {
		return XLOG_SUFFIX;
	}

	static String getLogName(int afterCurrentDay) {
		return String.format("%s_%s%s", LOG_NAME, FORMAT.format(buildDayDate(afterCurrentDay)), XLOG_SUFFIX);
	}

	static String getUEHLogName(int afterCurrentDay) {
		return String.format("%s_%s%s", UE_LOG_NAME, FORMAT.format(buildDayDate(afterCurrentDay)), XLOG_SUFFIX);
	}

	static boolean isConsoleLog(int logLevel) {
		// A level passes when its android.util.Log priority is at or above the threshold's
		// levelInt.
		return logLevel >= levelForConsole.levelInt;
	}

	static boolean isLogToFile(int logLevel) {
		return logLevel >= levelForFile.levelInt;
	}

	static void logByLevel(final int levelInt, final String url, final String logName,
			final StackTraceElement sElement, final String msg) {
		final long callerTid = Thread.currentThread().getId();

		XLogProxy.mHandler.post(() -> {
			// The switch is checked per line, so alternating base names reopen the appender each
			// time.
			if (!logName.equals(mCurrentLog)) {
				switchOutputFile(logName);
			}

			String filename = "";
			String className = "";
			String methodName = "";
			int line = 0;
			final int pid = android.os.Process.myPid();
			// Taken before posting, so tid is the calling thread's id.
			final long tid = callerTid;
			final long mainTid = Looper.getMainLooper().getThread().getId();
			// Levels are checked again on this thread, so a level changed after the caller's check
			// applies to lines still queued.
			final boolean consoleConfig = isConsoleLog(levelInt);
			final boolean fconfig = isLogToFile(levelInt);
			String tempMsg = "";

			if (sElement != null) {
				className = sElement.getClassName();
				filename = sElement.getFileName();
				methodName = sElement.getMethodName();
				line = sElement.getLineNumber();
			}

			// The decorated console text is built only when console output is on; file lines get
			// the raw message plus separate metadata.
			if (consoleConfig) {
				tempMsg = msgForConsoleLog(filename, className, methodName, line, pid, tid, mainTid, msg);
			}

			switch (levelInt) {
			case Log.VERBOSE:
				// VERBOSE 只输出到控制台，不写入文件
				if (consoleConfig) {
					Log.v(url, tempMsg);
				}
				break;
			case Log.DEBUG:
				if (consoleConfig) {
					Log.d(url, tempMsg);
				}
				if (fconfig) {
					Xlog.logWrite2(Xlog.LEVEL_DEBUG, url, filename, methodName,
							line, pid, tid, mainTid, msg);
				}
				break;
			case Log.INFO:
				if (consoleConfig) {
					Log.i(url, tempMsg);
				}
				if (fconfig) {
					Xlog.logWrite2(Xlog.LEVEL_INFO, url, filename, methodName,
							line, pid, tid, mainTid, msg);
				}
				break;
			case Log.WARN:
				if (consoleConfig) {
					Log.w(url, tempMsg);
				}
				if (fconfig) {
					Xlog.logWrite2(Xlog.LEVEL_WARNING, url, filename,
							methodName, line, pid, tid, mainTid, msg);
				}
				break;
			case Log.ERROR:
				if (consoleConfig) {
					Log.e(url, tempMsg);
				}
				if (fconfig) {
					Xlog.logWrite2(Xlog.LEVEL_ERROR, url, filename, methodName,
							line, pid, tid, mainTid, msg);
				}
				break;
			// Log.ASSERT and any other value write nothing.
			default:
				break;
			}
		});
	}

	private static String msgForConsoleLog(String filename, String className, String methodName, int line, int pid,
			long tid, long mainTid, String consoleLogString) {
		// Gives, for example, "[P:1234][T:5][MT:2]at com.app.Foo.run(Foo.java:42)" followed by a
		// newline and the message.
		StringBuilder sb = new StringBuilder();
		sb.append("[P:").append(pid);
		sb.append("]");
		sb.append("[T:").append(tid);
		sb.append("]");
		sb.append("[MT:").append(mainTid);
		sb.append("]");
		sb.append("at ").append(className).append(".");
		sb.append(methodName).append("(").append(filename).append(":").append(line).append(")\n");
		sb.append(consoleLogString);
		return sb.toString();
	}

	private static void switchOutputFile(String logName) {
		String logPath;
		String logCacheFileDirPath;

		logPath = LogProxy.getLogPath();
		logCacheFileDirPath = LogProxy.getLogCacheFilePath();
		// Without both directories nothing is closed or opened and mCurrentLog keeps its value, so
		// the next line tries again.
		if (StringUtils.isEmpty(logPath) || StringUtils.isEmpty(logCacheFileDirPath)) {
			Log.w("XLogProxy", "logPath is null or logCacheFileDirPath is null");
			return;
		}

		// The open appender is closed before the new one opens, so at most one output is open at a
		// time.
		closeIfNeed();

		File dir = new File(logPath);
		File cacheDir = new File(logCacheFileDirPath);
		// A failed mkdirs is only logged; the appender is opened regardless.
		if (!dir.exists() && !dir.mkdirs()) {
			Log.e("XLogProxy", "make dir failed !!! dir " + logPath);
		}
		if (!cacheDir.exists() && !cacheDir.mkdirs()) {
			Log.e("XLogProxy", "make dir failed !!! dir " + logCacheFileDirPath);
		}

		// Opens the native appender with the cache directory, the log directory and logName as its
		// name prefix.
		Xlog.appenderOpen(1, 0, logCacheFileDirPath, logPath,
				logName, 0, "fd6532c842af643d17c13a486c97e7ca2e0830dd9a0e61e4df010ea06e0c0e9322a4624b56f6658cd647d37fe67d007584bd53064b1e3b696a2e1b6733819dd9");

		// Recorded only after opening, so later lines for the same name skip the switch.
		mCurrentLog = logName;
	}

}
