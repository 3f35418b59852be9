/*
 * Wraps one process-wide cached thread pool. Threads are created as tasks arrive and idle ones are
 * reused, with no limit on how many run.
 */
package com.meizu.minigame.sdk.runtime.thread.pool;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The runtime's shared background executor.
 */
public class TaskExecutor implements Executor {
    /**
     * A cached pool ends threads after 60 seconds idle, and its threads are non-daemon.
     */
    private static final TaskExecutor DEFAULT = new TaskExecutor(Executors.newCachedThreadPool());

    private final ExecutorService executor;

    private TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public static TaskExecutor getDefault() {
        return DEFAULT;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
