/*
 * Reads device identity values: the build model, a device identifier from DeviceUtils for a given
 * context or the runtime's context, and the hardware serial number.
 */
package com.meizu.minigame.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.play.quickgame.utils.DeviceUtils;

public class DeviceInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getMeizuDeviceId(Context context) {
        return DeviceUtils.getDeviceIdentifier(context);
    }

    public static String getUniqueDeviceId() {
        return getMeizuDeviceId(GameRuntime.getInstance().getContext());
    }

    @SuppressLint("MissingPermission")
    public static String getSerialNumber() {
        String serialNumber;
        // Above API 25 the serial comes from Build.getSerial(), which can throw without the
        // phone-state permission; on that failure, and on older releases, the deprecated
        // Build.SERIAL field is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            try {
                serialNumber = Build.getSerial();
            } catch (Exception e) {
                serialNumber = Build.SERIAL;
            }
        } else {
            serialNumber = Build.SERIAL;
        }
        return serialNumber;
    }
}
