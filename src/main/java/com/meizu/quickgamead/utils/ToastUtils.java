package com.meizu.quickgamead.utils;

import android.content.Context;
import android.widget.Toast;

import app.ad.loader.BaseQuickGameAd;

/**
 * Toasts of the ad code. Their texts are diagnostics (ids, limits, queue sizes), so they are shown
 * only in ad debug mode.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, int duration) {
        if (BaseQuickGameAd.debugMode) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
