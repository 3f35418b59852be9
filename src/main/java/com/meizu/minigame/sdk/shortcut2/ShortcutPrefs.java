/*
 * Stores boolean flags in the private preferences file "shortcut_sp". init may be called up front;
 * otherwise the first get or put loads the file through AppHolder's application.
 */
package com.meizu.minigame.sdk.shortcut2;

import android.content.Context;
import android.content.SharedPreferences;

import com.meizu.minigame.sdk.util.AppHolder;

public class ShortcutPrefs {

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("shortcut_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (prefs == null) {
            init(AppHolder.getApplication());
        }
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        if (prefs == null) {
            init(AppHolder.getApplication());
        }
        // apply writes in the background and reports no failure.
        prefs.edit()
                .putBoolean(key, value)
                .apply();
    }
}
