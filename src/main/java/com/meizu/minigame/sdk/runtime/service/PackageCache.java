/*
 * Gives a per-package handle whose getStore creates a new CacheCleanTask on each call, bound to
 * the runtime context. Running that task is the caller's job.
 */
package com.meizu.minigame.sdk.runtime.service;

import com.meizu.minigame.sdk.loader.CacheCleanTask;
import com.meizu.minigame.sdk.runtime.GameRuntime;

/**
 * The data a game keeps on the device: of(pkg).getStore().run() clears it.
 */
public class PackageCache {
    private final String packageName;

    private PackageCache(String packageName) {
        this.packageName = packageName;
    }

    public static PackageCache of(String packageName) {
        return new PackageCache(packageName);
    }

    public CacheCleanTask getStore() {
        return new CacheCleanTask(GameRuntime.getInstance().getContext(), packageName);
    }
}
