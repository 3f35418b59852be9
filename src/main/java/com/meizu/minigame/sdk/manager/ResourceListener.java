/*
 * Callbacks that ResourceManager invokes on a TaskExecutor thread for removals and for load
 * successes or failures.
 */
package com.meizu.minigame.sdk.manager;

import com.meizu.minigame.sdk.runtime.model.AppInfo;

public interface ResourceListener {
    void onRemoved(String name);

    void onLoaded(String name, AppInfo appInfo);

    void onFailed(String name, AppInfo appInfo);
}
