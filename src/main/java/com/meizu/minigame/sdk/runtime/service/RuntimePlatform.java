package com.meizu.minigame.sdk.runtime.service;

import com.meizu.minigame.sdk.runtime.GameRuntime;

/**
 * The platform the runtime runs as: the host app's package name.
 */
public class RuntimePlatform {
    private static final RuntimePlatform INSTANCE = new RuntimePlatform();

    public static RuntimePlatform getInstance() {
        return INSTANCE;
    }

    public String getPlatform() {
        return GameRuntime.getInstance().getContext().getPackageName();
    }
}
