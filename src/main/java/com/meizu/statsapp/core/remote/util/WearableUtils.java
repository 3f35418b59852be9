/*
 * Detects a watch from the ro.build.characteristics system property, caching a positive answer,
 * and checks whether a context belongs to the wearable data service package.
 */
package com.meizu.statsapp.core.remote.util;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.minigame.sdk.utils.Logger;
import com.meizu.statsapp.core.common.os.SystemProperties;

public class WearableUtils {
    private static final String TAG = "WearableUtils";
    private static final String DATASERVICE_PACKAGE_NAME = "com.meizu.wearable.dataservice";

    // Only a positive result is cached
    private static Boolean cachedIsWearable;

    public static boolean isWearable() {
        // A false result is recomputed on every call.
        if (cachedIsWearable != null) {
            return cachedIsWearable.booleanValue();
        }
        try {
            String buildCharacterType = SystemProperties.get("ro.build.characteristics", "");
            // This is a substring match, so a comma-separated value such as "nosdcard,watch" also
            // counts.
            if (!TextUtils.isEmpty(buildCharacterType) && buildCharacterType.contains("watch")) {
                cachedIsWearable = true;
                return true;
            }
        } catch (Exception e) {
            // Any failure while reading the property falls through to false.
            Logger.e(TAG, "isWearable make an error, e =" + e.getMessage());
        }
        return false;
    }

    public static boolean isDataServicePackage(Context context) {
        // A null context throws here.
        return context.getPackageName().equals(DATASERVICE_PACKAGE_NAME);
    }
}
