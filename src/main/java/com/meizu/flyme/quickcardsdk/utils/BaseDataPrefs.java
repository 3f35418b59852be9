/*
 * Holds one process-wide SharedPreferences file, opened from the QuickCardManager context, behind
 * a lazily created singleton. initInstance must run after QuickCardManager has a context, because
 * getInstance and getPrefs return null until it has.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meizu.flyme.quickcardsdk.QuickCardManager;

public class BaseDataPrefs {

    private static SharedPreferences prefs;
    private static volatile BaseDataPrefs instance;

    /**
     * The static prefs field is assigned only here, so getPrefs is valid only after initInstance
     * has run this constructor.
     */
    private BaseDataPrefs() {
        Context context = QuickCardManager.getInstance().getContext();
        prefs = context.getSharedPreferences("quick_card_base_data",Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static BaseDataPrefs getInstance() {
        return instance;
    }

    public static void initInstance() {
        if (instance == null) {
            synchronized (BaseDataPrefs.class) {
                if (instance == null) {
                    instance = new BaseDataPrefs();
                }
            }
        }
    }

    public int getInt(SharedPreferences prefs, String key, int defaultValue) {
        return prefs.getInt(key,defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, which is
     * why no result is returned.
     */
    public void putInt(SharedPreferences prefs, String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key,value);
        editor.apply();
    }
}
