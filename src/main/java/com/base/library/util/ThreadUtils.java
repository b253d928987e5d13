/*
 * All callers share one cached pool for background work, one scheduler thread for delays and one
 * lazily made main-thread Handler. Delayed background work waits on the scheduler and then moves
 * to the pool, so a long task never holds up the timers of other tasks.
 */
package com.base.library.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on a background pool or on the main thread, at once or after a delay in milliseconds.
 */
public class ThreadUtils {
    /**
     * Daemon threads don't keep the VM alive at exit; every thread these executors start is named
     * ThreadUtils.
     */
    private static final ThreadFactory DAEMON = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadUtils");
            thread.setDaemon(true);
            return thread;
        }
    };
    /**
     * The cached pool reuses idle threads and makes a new one when all are busy, so no task queues
     * behind another.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool(DAEMON);
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(DAEMON);
    private static Handler mainHandler;

    /**
     * Synchronized so that two first calls from different threads can't each build a Handler.
     */
    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        background.execute(runnable);
    }

    public static void runOnBackgroundThreadDelayed(final Runnable runnable, long delayMillis) {
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                background.execute(runnable);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler().post(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }
}
