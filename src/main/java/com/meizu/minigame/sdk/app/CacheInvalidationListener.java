package com.meizu.minigame.sdk.app;

import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.minigame.sdk.loader.CacheCleanTask;
import com.meizu.minigame.sdk.manager.ResourceListener;

final class CacheInvalidationListener implements ResourceListener {
    @Override
    public void onRemoved(String packageName) {
        AppManager.removeFromCache(packageName);
        // run() is called directly, so cleanup blocks the thread that delivers the removal event.
        new CacheCleanTask(GameRuntime.getInstance().getContext(), packageName).run();
    }

    @Override
    public void onLoaded(String packageName, com.meizu.minigame.sdk.runtime.model.AppInfo appInfo) {
    }

    @Override
    public void onFailed(String packageName, com.meizu.minigame.sdk.runtime.model.AppInfo appInfo) {
    }
}
