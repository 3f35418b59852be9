package com.meizu.minigame.sdk.shortcut.setting;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Whether this app may put shortcuts on the desktop.
 */
public class ShortcutPermission {
    /**
     * 0 when the launcher accepts pinned shortcuts, 1 when it does not.
     */
    public static int getPermissionState(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context) ? 0 : 1;
    }
}
