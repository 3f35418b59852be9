/*
 * Wraps the platform shortcut manager to update one existing shortcut, ask the launcher to pin a
 * shortcut, and check whether a shortcut already looks pinned. Updating and checking use the
 * system ShortcutManager directly and need API 25 (N_MR1) or later. On older versions an update
 * returns false and a check reports not pinned. The pin request goes through the AndroidX compat
 * helper. A check reports its result both as the return value and through exactly one
 * PinShortcutCallback method.
 */
package com.meizu.minigame.sdk.shortcut.core;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Collections;
import java.util.List;

public class ShortcutManagerHelper {
    public static boolean updateShortcut(Context context, ShortcutInfoCompat shortcutInfoCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                return false;
            }
            ShortcutInfo shortcutInfo = shortcutInfoCompat.toShortcutInfo();
            // The result is the platform's own, which can be false when the app is rate-limited;
            // only shortcuts whose id already exists are updated.
            return shortcutManager.updateShortcuts(Collections.singletonList(shortcutInfo));
        }
        return false;
    }

    public static boolean requestPinShortcut(@NonNull Context context, @NonNull ShortcutInfoCompat shortcutInfoCompat,
                                             @Nullable IntentSender intentSender) {
        return ShortcutManagerCompat.requestPinShortcut(context, shortcutInfoCompat, intentSender);
    }

    public static boolean checkPinnedShortcut(@NonNull Context context, @NonNull String shortcutId,
                                              CharSequence shortcutName, PinShortcutCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                callback.onNotPinned();
                return false;
            }
            List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
            boolean nameMatched = false;
            // An id match returns at once, while a label match is only recorded, so an id match
            // later in the list still yields onAlreadyPinned rather than the Huawei case.
            for (ShortcutInfo pinnedShortcut : pinnedShortcuts) {
                if (pinnedShortcut.getId().equals(shortcutId)) {
                    callback.onAlreadyPinned();
                    return true;
                }
                if (shortcutName.equals(pinnedShortcut.getShortLabel())) {
                    nameMatched = true;
                }
            }
            // 华为 8.x 上已存在同名快捷方式时，认为已经固定了
            if (nameMatched && Build.MANUFACTURER.toLowerCase().equals("huawei")
                    &&( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1)) {
                // A label match alone counts as pinned only on Huawei devices at API 26 or 27; the
                // same matching label on API 28 falls through to onNotPinned.
                callback.onHuaweiPinned();
                return true;
            }
        }
        // Reached on pre-N_MR1 devices and whenever neither the id nor the Huawei label rule
        // matched.
        callback.onNotPinned();
        return false;
    }

    public interface PinShortcutCallback {
        void onAlreadyPinned();

        void onHuaweiPinned();

        void onNotPinned();
    }
}
