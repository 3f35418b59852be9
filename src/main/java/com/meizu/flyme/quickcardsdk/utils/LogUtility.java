package com.meizu.flyme.quickcardsdk.utils;

import android.util.Log;

/**
 * Log facade of the card SDK. d/dd write debug lines, e/ee errors, ss service results and uu
 * usage events.
 */
public class LogUtility {

    /**
     * When true, the game center logs every tab, block and game it receives.
     */
    public static boolean IS_SHOW_SERVICE_RESULT = false;

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void dd(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void ee(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void ss(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void uu(String tag, String msg) {
        Log.i(tag, msg);
    }
}
