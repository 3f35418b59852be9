package com.meizu.minigame.sdk.utils;

import android.content.Context;
import android.content.Intent;

import com.meizu.minigame.sdk.manager.ResourceManager;

public class LauncherUtils {
    /**
     * Tells the game activity how to start, as "APP_STATUS": 7 when the game is installed (the
     * activity has a newer package installed first, else loads the installed one), otherwise 6
     * (the activity has it fetched and installed first).
     */
    public static void checkLaunchStatus(Context context, Intent intent) {
        String pkg = intent.getStringExtra("EXTRA_APP");
        intent.putExtra("APP_STATUS", ResourceManager.getInstance(context).isAvailable(pkg) ? 7 : 6);
    }
}
