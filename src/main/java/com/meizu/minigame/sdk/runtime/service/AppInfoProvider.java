package com.meizu.minigame.sdk.runtime.service;

import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.runtime.GameRuntime;

/**
 * The installed game of a package: forPackage(pkg).getStore().getAppInfo() is its manifest, or
 * null when it is not installed.
 */
public class AppInfoProvider {
    private final String packageName;

    private AppInfoProvider(String packageName) {
        this.packageName = packageName;
    }

    public static AppInfoProvider forPackage(String packageName) {
        return new AppInfoProvider(packageName);
    }

    public AppRecord getStore() {
        return ResourceManager.getInstance(GameRuntime.getInstance().getContext()).getItem(packageName);
    }
}
