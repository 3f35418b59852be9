package com.meizu.minigame.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.meizu.minigame.sdk.runtime.thread.pool.TaskExecutor;

/**
 * execute runs work in the background on the runtime's default executor; post runs it on the main
 * thread.
 */
public class ThreadHandler {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        TaskExecutor.getDefault().execute(runnable);
    }

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
