package com.meizu.minigame.sdk.utils;

import android.content.Context;
import android.content.Intent;

import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.play.quickgame.utils.network.NetworkUtils;

public class LauncherUtils {
    /**
     * Tells the game activity how to start, as "APP_STATUS": 7 when the game is installed and a
     * network is up (the activity has a newer package installed first, else loads the installed
     * one), 2 when it is installed and offline (the installed one loads at once), otherwise 6 (the
     * activity has it fetched and installed first).
     */
    public static void checkLaunchStatus(Context context, Intent intent) {
        String pkg = intent.getStringExtra("EXTRA_APP");
        intent.putExtra("APP_STATUS", ResourceManager.getInstance(context).isAvailable(pkg)
                ? (NetworkUtils.isNetworkAvailable(context) ? 7 : 2) : 6);
    }
}
