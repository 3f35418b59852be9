package com.meizu.minigame.sdk.utils;

import android.content.Context;
import android.content.Intent;

import com.meizu.minigame.sdk.manager.ResourceManager;

public class LauncherUtils {
    /**
     * Tells the game activity how to start, as "APP_STATUS": 2 when the game is installed and can
     * load at once, otherwise 6 (the activity has it fetched and installed first).
     */
    public static void checkLaunchStatus(Context context, Intent intent) {
        String pkg = intent.getStringExtra("EXTRA_APP");
        intent.putExtra("APP_STATUS", ResourceManager.getInstance(context).isAvailable(pkg) ? 2 : 6);
    }
}
