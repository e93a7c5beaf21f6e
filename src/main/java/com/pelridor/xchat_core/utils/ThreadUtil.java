package com.pelridor.xchat_core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Main-thread posting and a shared background pool. Tasks started with runInThread can be
 * cancelled by the same Runnable until they finish.
 */
public final class ThreadUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();
    private static final Map<Runnable, FutureTask<Void>> RUNNING = new ConcurrentHashMap<>();

    private ThreadUtil() {
    }

    /** Runs at once when called on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static ExecutorService getThreadPool() {
        return THREAD_POOL;
    }

    public static void runInThread(Runnable runnable) {
        FutureTask<Void> task = new FutureTask<Void>(runnable, null) {
            @Override
            protected void done() {
                RUNNING.remove(runnable, this);
            }
        };
        RUNNING.put(runnable, task);
        THREAD_POOL.execute(task);
    }

    /** Cancels a task of runInThread, interrupting it when it already runs. */
    public static void cancelThread(Runnable runnable) {
        FutureTask<Void> task = RUNNING.remove(runnable);
        if (task != null) {
            task.cancel(true);
        }
    }
}
