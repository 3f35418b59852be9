/*
 * Every value is stored under key(name, pkg) and read back with a fixed default, so an unset entry
 * reads as 0, null, true or false depending on the getter. Writes go through apply. Counters use
 * the synchronized increase, the daily play time pairs a total with a day stamp, and refusals are
 * a comma-joined list of timestamps trimmed to a given size.
 */
package com.meizu.minigame.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.minigame.sdk.shortcut.ShortcutUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Per-game settings and records, kept under "<key>_<package>" in one preference file that every
 * process re-reads.
 */
public class PreferenceUtils {
    private static final String PREF_NAME = "runtime_preference";

    private static SharedPreferences getPreferences() {
        return GameRuntime.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Example: key("use_record", "com.game.a") gives "use_record_com.game.a".
     */
    private static String key(String name, String pkg) {
        return name + "_" + pkg;
    }

    /**
     * The read and the write happen under the class lock, so two calls in one process cannot both
     * read the same old count and lose an increment; a missing entry starts at 0.
     */
    private static synchronized void increase(String name, String pkg, long delta) {
        SharedPreferences preferences = getPreferences();
        preferences.edit().putLong(key(name, pkg), preferences.getLong(key(name, pkg), 0) + delta).apply();
    }

    public static void addUseRecord(String pkg) {
        increase("use_record", pkg, 1);
    }

    public static void addShortcutUsedRecord(String pkg) {
        increase("shortcut_used_record", pkg, 1);
    }

    public static int getShortcutUsedRecord(String pkg) {
        // The stored long is cast to int, so a count past Integer.MAX_VALUE would wrap.
        return (int) getPreferences().getLong(key("shortcut_used_record", pkg), 0);
    }

    /**
     * Adds to today's play time; the total of an earlier day is replaced.
     */
    public static synchronized void addShortcutUsedTotalTime(String pkg, long millis) {
        // Reading through getShortcutUsedTotalTime makes a stale day count as 0: a total of 5000
        // from yesterday plus 2000 now stores 2000.
        long total = getShortcutUsedTotalTime(pkg) + millis;
        // The day stamp and the total go in one edit, so they are saved together and stay paired.
        getPreferences().edit().putLong(key("shortcut_used_day", pkg), ShortcutUtils.getDayStartMillis())
                .putLong(key("shortcut_used_total_time", pkg), total).apply();
    }

    /**
     * Today's play time; 0 when the stored total is of another day.
     */
    public static long getShortcutUsedTotalTime(String pkg) {
        SharedPreferences preferences = getPreferences();
        // This is an exact match with the current day start; a package that was never written has
        // day 0 and so reads as 0.
        if (preferences.getLong(key("shortcut_used_day", pkg), 0) != ShortcutUtils.getDayStartMillis()) {
            return 0;
        }
        return preferences.getLong(key("shortcut_used_total_time", pkg), 0);
    }

    public static void setShortcutForbiddenTime(String pkg, long time) {
        getPreferences().edit().putLong(key("shortcut_forbidden_time", pkg), time).apply();
    }

    public static long getShortcutForbiddenTime(String pkg) {
        return getPreferences().getLong(key("shortcut_forbidden_time", pkg), 0);
    }

    /**
     * Appends the current time and keeps only the newest maxKeep entries.
     */
    public static void addRefusedRecord(String pkg, int maxKeep) {
        List<String> records = getRefusedRecord(pkg);
        records.add(String.valueOf(System.currentTimeMillis()));
        // Drops the oldest entries from the front. With maxKeep 3 and stored "a,b,c", adding now
        // gives "b,c,now"; maxKeep 0 stores an empty string, and the empty check ends the loop
        // when maxKeep is negative.
        while (records.size() > maxKeep && !records.isEmpty()) {
            records.remove(0);
        }
        getPreferences().edit().putString(key("refused_record", pkg), TextUtils.join(",", records)).apply();
    }

    /**
     * Epoch milliseconds of the recent refusals, oldest first.
     */
    public static List<String> getRefusedRecord(String pkg) {
        String records = getPreferences().getString(key("refused_record", pkg), "");
        // An empty stored string gives an empty list; the ArrayList copy lets callers add and
        // remove, which the fixed-size Arrays.asList view would refuse.
        return new ArrayList<>(Arrays.asList(TextUtils.split(records, ",")));
    }

    public static void addRPKMenuConfig(String pkg, String configJson) {
        getPreferences().edit().putString(key("menu_config", pkg), configJson).apply();
    }

    public static String getRPKMenuConfig(String pkg) {
        return getPreferences().getString(key("menu_config", pkg), null);
    }

    public static void addRPKMenuConfigUpdateTime(String pkg, long time) {
        getPreferences().edit().putLong(key("menu_config_update_time", pkg), time).apply();
    }

    public static long getRPKMenuConfigUpdateTime(String pkg) {
        return getPreferences().getLong(key("menu_config_update_time", pkg), 0);
    }

    public static void addRPKMenuPosition(String pkg, String positionJson) {
        getPreferences().edit().putString(key("menu_position", pkg), positionJson).apply();
    }

    public static String getRPKMenuPosition(String pkg) {
        return getPreferences().getString(key("menu_position", pkg), null);
    }

    public static void setShowMenuDraggleTips(String pkg, boolean show) {
        getPreferences().edit().putBoolean(key("menu_draggle_tips", pkg), show).apply();
    }

    public static boolean shouldShowMenuDraggleTips(String pkg) {
        // Defaults to true, so the tip shows until it is set to false.
        return getPreferences().getBoolean(key("menu_draggle_tips", pkg), true);
    }

    public static void setConfigPush(String pkg, boolean enabled) {
        getPreferences().edit().putBoolean(key("config_push", pkg), enabled).apply();
    }

    public static boolean getConfigPush(String pkg) {
        // Unset reads as false, as for the URL redirect flag below.
        return getPreferences().getBoolean(key("config_push", pkg), false);
    }

    public static void setConfigUrlRedirect(String pkg, boolean enabled) {
        getPreferences().edit().putBoolean(key("config_url_redirect", pkg), enabled).apply();
    }

    public static boolean getConfigUrlRedirect(String pkg) {
        return getPreferences().getBoolean(key("config_url_redirect", pkg), false);
    }
}
