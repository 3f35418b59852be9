package com.meizu.flyme.quickcardsdk.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short notices of the card SDK.
 */
public class QuickToast {
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
