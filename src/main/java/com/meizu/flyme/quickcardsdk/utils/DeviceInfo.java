package com.meizu.flyme.quickcardsdk.utils;

import android.content.Context;

import com.meizu.play.quickgame.utils.DeviceUtils;

/**
 * The device id the card views report with (IMEI, else OAID, else Android id).
 */
public class DeviceInfo {

    public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceIdentifier(context);
    }
}
