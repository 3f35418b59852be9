/*
 * Answers whether a shortcut is installed for an app id by sending a content-provider query on a
 * worker thread and waiting a bounded time for the answer. The singleton captures the runtime
 * context once, and ShortcutQueryTask reads that shared context to reach the provider.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.minigame.sdk.utils.ThreadHandler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class InternalIpcManager {

    /**
     * Read directly by ShortcutQueryTask; if it was null when the singleton was built, every query
     * returns false.
     */
    Context context;

    private InternalIpcManager() {
        context = GameRuntime.getInstance().getContext();
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance and its context
     * are created lazily and only once.
     */
    private static class InstanceHolder {

        private static final InternalIpcManager INSTANCE = new InternalIpcManager();
    }

    public static InternalIpcManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init() {

    }

    /**
     * Blocks the calling thread for up to 2000 ms. A timeout, an interrupt or an exception thrown
     * inside the task is logged and reported as false, the same as "not installed".
     */
    public boolean isShortcutInstalled(String appId) {
        if (context != null && !TextUtils.isEmpty(appId)) {
            ShortcutQueryTask task = new ShortcutQueryTask(this, appId);
            FutureTask<Boolean> future = new FutureTask<>(task);
            ThreadHandler.execute(future);
            try {
                return future.get(2000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                Log.e("InternalIPCManager", "getShort cut status fail", e);
            }
        }
        return false;
    }
}
