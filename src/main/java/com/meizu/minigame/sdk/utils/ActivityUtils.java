package com.meizu.minigame.sdk.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;

public class ActivityUtils {
    /**
     * The package that started the activity: the caller of startActivityForResult, else the host
     * of the referrer; null when neither is known.
     */
    public static String getCallingPackage(Activity activity) {
        String callingPackage = activity.getCallingPackage();
        if (callingPackage == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Uri referrer = activity.getReferrer();
            if (referrer != null) {
                callingPackage = referrer.getHost();
            }
        }
        return callingPackage;
    }
}
