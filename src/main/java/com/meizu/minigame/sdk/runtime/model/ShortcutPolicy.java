package com.meizu.minigame.sdk.runtime.model;

/**
 * Whether a game's manifest lets the runtime create a desktop shortcut for it.
 */
public class ShortcutPolicy {
    private final boolean allowed;

    public ShortcutPolicy(boolean allowed) {
        this.allowed = allowed;
    }

    public boolean isAllowed() {
        return allowed;
    }
}
