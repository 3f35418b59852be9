package com.meizu.minigame.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shortcut preference file: the shortcut configs by type with their update times, the times
 * the recommendation was shown, and the launcher slot table (written by the game processes, read
 * by the launcher, so the file is re-read on every access).
 */
public class ShortcutConfigStore {
    private static final String PREF_NAME = "shortcut_config";
    private static final ShortcutConfigStore STORE = new ShortcutConfigStore();

    public static ShortcutConfigStore getStore() {
        return STORE;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
    }

    public static String getShortcutConfig(Context context, int type) {
        return getPreferences(context).getString("shortcut_config_" + type, null);
    }

    public static void setShortcutConfig(Context context, int type, String configJson) {
        getPreferences(context).edit().putString("shortcut_config_" + type, configJson).apply();
    }

    public static long getShortcutConfigUpdateTime(Context context, int type) {
        return getPreferences(context).getLong("shortcut_config_update_time_" + type, 0);
    }

    public static void setShortcutConfigUpdateTime(Context context, int type, long time) {
        getPreferences(context).edit().putLong("shortcut_config_update_time_" + type, time).apply();
    }

    /**
     * Comma-separated epoch milliseconds of the recommendation shows.
     */
    public static String getRecommendShowRecord(Context context) {
        return getPreferences(context).getString("recommend_show_record", null);
    }

    /**
     * The launcher slot table as JSON (GameLauncher.LaunchConfig).
     */
    public String getLauncherConfig(Context context) {
        return getPreferences(context).getString("launcher_config", null);
    }

    public void saveLauncherConfig(Context context, String launcherConfig) {
        getPreferences(context).edit().putString("launcher_config", launcherConfig).commit();
    }
}
