package com.zennora.analyzer.booster.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small tasks off the main thread.
 */
public final class ThreadUtil {

    /**
     * A cached pool starts a new thread whenever all are busy, reuses idle ones, and puts no bound
     * on how many tasks run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
