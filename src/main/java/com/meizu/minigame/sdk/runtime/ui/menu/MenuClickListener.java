package com.meizu.minigame.sdk.runtime.ui.menu;

/**
 * Gets the menu types the menu does not handle itself. Returns true when the type was handled.
 */
public interface MenuClickListener {
    boolean onMenuClicked(String type, String content);
}
