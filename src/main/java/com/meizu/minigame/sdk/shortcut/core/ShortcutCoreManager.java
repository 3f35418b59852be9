package com.meizu.minigame.sdk.shortcut.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutInfoCompat;

import com.meizu.minigame.sdk.runtime.common.shortcut.ShortcutResultReceiver;

/**
 * Pins desktop shortcuts and opens the settings where the user allows them.
 */
public class ShortcutCoreManager {
    private static final ShortcutCoreManager INSTANCE = new ShortcutCoreManager();

    public static ShortcutCoreManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens this app's details page in the system settings, where the shortcut permission lives.
     */
    public void openShortcutSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The launcher reports a pinned shortcut to ShortcutResultReceiver, which records its id.
     */
    public boolean requestPinShortcut(Context context, ShortcutInfoCompat shortcutInfo) {
        return ShortcutManagerHelper.requestPinShortcut(context, shortcutInfo,
                ShortcutResultReceiver.createPendingIntent(context, shortcutInfo.getId()).getIntentSender());
    }
}
