package com.meizu.minigame.sdk.app;

/**
 * A single callback that takes no argument and returns nothing.
 */
public interface Callback2 {
    void execute();
}
