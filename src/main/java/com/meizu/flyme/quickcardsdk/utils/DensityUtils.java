/*
 * Converts dp to whole pixels using the display density of the given context. The three other
 * names call dp2px, so all four always agree.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.content.Context;

/**
 * dp to px; the four names are the same conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // The dp value is multiplied by the density, and 0.5 is added before the cast to int. For
        // positive values this rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
        // 0.5, which is 28 px. The cast truncates toward zero, so negative values don't round this
        // way: -1.2 dp at density 1 becomes 0.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
