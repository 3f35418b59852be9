package com.meizu.minigame.sdk.platform.distribution;

/**
 * Per-game distribution settings: the native apps that stand for the game.
 */
public class DistributionConfig {
    private String[] packages;

    public String[] getPackages() {
        return packages;
    }

    public void setPackages(String[] packages) {
        this.packages = packages;
    }
}
