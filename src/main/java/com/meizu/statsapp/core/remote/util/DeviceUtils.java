package com.meizu.statsapp.core.remote.util;

import android.content.Context;
import android.os.Build;

/**
 * Device checks of the statistics SDK.
 */
public class DeviceUtils {

    /**
     * The network type from the active network's capabilities needs API 23.
     */
    public static boolean useNetworkTypeV2(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
