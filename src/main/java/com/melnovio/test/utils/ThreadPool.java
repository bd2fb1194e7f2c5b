package com.melnovio.test.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The speed test's background thread for reads and writes off the main thread.
 */
public class ThreadPool {

    /**
     * A single thread, so tasks run one at a time in the order they were given.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
