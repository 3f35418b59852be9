/*
 * Finds the store in ServiceRegistry on every call, so "ApplicationProvider" must be registered as
 * a ResourceStore before run or getDataSize.
 */
package com.meizu.minigame.sdk.loader;

import android.content.Context;

import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;

/**
 * One game's data in the "ApplicationProvider" store: run clears it, getDataSize measures it.
 */
public class CacheCleanTask implements Runnable {
    final Context context;
    final String name;

    public CacheCleanTask(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * An object registered under this key that is not a ResourceStore throws ClassCastException
     * here.
     */
    private ResourceStore getStore() {
        return (ResourceStore) ServiceRegistry.getInstance().get("ApplicationProvider");
    }

    @Override
    public void run() {
        getStore().clear(context, name);
    }

    public long getDataSize() {
        return getStore().getSize(context, name);
    }
}
