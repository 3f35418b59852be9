package com.meizu.statsapp.core.remote.util;

import android.content.Context;

import com.meizu.play.quickgame.utils.network.NetworkUtils;

/**
 * Network type names carried by statistics events: both forms give the name the games get.
 */
public class DeviceIds {

    public static String getNetworkType(Context context) {
        return NetworkUtils.getNetworkTypeName(context);
    }

    public static String getNetworkTypeV2(Context context) {
        return NetworkUtils.getNetworkTypeName(context);
    }
}
