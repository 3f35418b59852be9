package com.meizu.minigame.sdk.saas.Listener;

/**
 * Saas 游戏生命周期回调
 */
public interface SaasGameLifeListener {
    /**
     * Saas onCreate 生命周期回调
     */
    void onCreate();

    /**
     * Saas onStart 生命周期回调
     */
    void onStart();

    /**
     * Saas onLoaded 生命周期回调
     */
    void onLoaded();

    /**
     * Saas onStop 生命周期回调
     */
    void onStop();
}
