package com.meizu.minigame.sdk.runtime.ui.menu;

/**
 * Receives the loaded menu config, or the error that stopped the load.
 */
public interface BadgeCallback {
    void onSuccess(Object config);

    void onError(Exception e);
}
