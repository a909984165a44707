/*
 * Backs execute with one cached pool. The pool starts a thread when none is idle and reuses
 * threads that are idle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The SDK's worker threads: work that must stay off the main thread. */
public final class TaskExecutor {
    private static final ExecutorService workers = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "adquality-worker");
            // Daemon threads never keep the process alive. All of them share the same name.
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        workers.execute(task);
    }
}
