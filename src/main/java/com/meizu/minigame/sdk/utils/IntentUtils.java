package com.meizu.minigame.sdk.utils;

import android.content.Context;

public class IntentUtils {
    /**
     * The action that MainActivity declares: game center launches and desktop shortcuts send it.
     */
    public static String getLaunchAction(Context context) {
        return context.getPackageName() + ".action.LAUNCH_GAME";
    }

    /**
     * The action of the intent GameLauncher hands to LauncherManager, which the game activity's
     * launcher client answers.
     */
    public static String getGameLaunchAction(Context context) {
        return context.getPackageName() + ".action.LAUNCH_GAME_ACTIVITY";
    }
}
