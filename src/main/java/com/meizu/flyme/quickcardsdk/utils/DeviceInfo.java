package com.meizu.flyme.quickcardsdk.utils;

import android.content.Context;

/**
 * The device id the card views report with; the runtime's util.DeviceInfo works it out.
 */
public class DeviceInfo {

    public static String getDeviceId(Context context) {
        return com.meizu.minigame.sdk.util.DeviceInfo.getMeizuDeviceId(context);
    }
}
