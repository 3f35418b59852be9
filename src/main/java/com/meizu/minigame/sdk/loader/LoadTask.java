/*
 * Wraps a cache read of an AppInfo as a Callable, so the read can run on an executor thread.
 */
package com.meizu.minigame.sdk.loader;

import com.meizu.minigame.sdk.runtime.model.AppInfo;

import java.util.concurrent.Callable;

class LoadTask implements Callable<AppInfo> {
    final CacheCleanTask item;

    LoadTask(CacheCleanTask item) {
        this.item = item;
    }

    @Override
    public AppInfo call() throws Exception {
        // Delegates to AppInfo.fromCache using the wrapped item's context and name fields.
        return AppInfo.fromCache(this.item.context, this.item.name);
    }
}
