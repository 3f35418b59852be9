package com.meizu.minigame.sdk.common.widgets;

/**
 * Marks the dialogs that BaseShortcutPrompt's dialog fragments may show.
 */
public interface DialogBase {
}
