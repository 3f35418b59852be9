/*
 * Static helpers that report screen geometry, display density, build fields and device
 * identifiers. The window and screen size getters read either the content view's drawing rect or
 * the display's real size. When the activity is an AppActivity whose current orientation differs
 * from its game-configured orientation, they return the other axis, so callers get sizes in the
 * game's orientation. getScreenHeight defers to getWindowHeight on displays that hasDisplayCutout
 * reports as cut out. getDeviceIdentifier chains getDeviceImei, the OAID held in static state
 * through setOaid, and getAndroidId, so setOaid must run first for the OAID to take part.
 */
package com.meizu.play.quickgame.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.utils.reflect.ReflectUtils;

import java.util.Locale;

public class DeviceUtils {
    /**
     * Null until setOaid is called; getDeviceIdentifier treats null like empty and falls through
     * to the Android ID.
     */
    private static String oaid;
    
    /**
     * Returns the content view's drawing-rect width, or its height when the orientation swap
     * applies; an exception during the orientation check is logged and the plain width is
     * returned.
     */
    public static int getWindowWidth(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.findViewById(android.R.id.content).getDrawingRect(rectangle);
        try {
            // Width and height are swapped when the current orientation differs from the game's configured one
            if (activity instanceof AppActivity) {
                if (activity.getResources().getConfiguration().orientation != ((AppActivity) activity).getGameConfigOrientation()) {
                    return rectangle.height();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rectangle.width();
    }

    /**
     * Mirror of getWindowWidth: the rect height normally, the rect width when the orientations
     * differ.
     */
    public static int getWindowHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.findViewById(android.R.id.content).getDrawingRect(rectangle);
        try {
            if (activity instanceof AppActivity) {
                if (activity.getResources().getConfiguration().orientation != ((AppActivity) activity).getGameConfigOrientation()) {
                    return rectangle.width();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.log("DeviceUtils", "getWindowHeight rectangle.height() =" + rectangle.height());
        return rectangle.height();
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getDensityScale(Context context) {
        // Integer division truncates: 480 dpi gives 3, 420 dpi gives 2, and 120 dpi gives 0.
        return context.getResources().getDisplayMetrics().densityDpi / 160;
    }


    /**
     * getRealSize gives the full physical display, system bars included, not the app window; if
     * the window service is null the point stays at 0,0 and 0 is returned.
     */
    public static int getScreenWidth(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        }
        try {
            if (context instanceof AppActivity) {
                if (context.getResources().getConfiguration().orientation != ((AppActivity) context).getGameConfigOrientation()) {
                    Utils.log("DeviceUtils", "getScreenWidth 交换宽高");
                    return point.y;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return point.x;
    }

    /**
     * The cutout branch returns a content-view height that already has getWindowHeight's own swap
     * applied, and it skips the display size entirely; otherwise the real display size is used
     * with the same swap as getScreenWidth.
     */
    public static int getScreenHeight(Activity activity) {
        Point point = new Point();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        }
        // On devices with a display cutout the usable window height is preferred
        if (hasDisplayCutout(activity) && getWindowHeight(activity) > 0) {
            return getWindowHeight(activity);
        }
        try {
            if (activity instanceof AppActivity) {
                if (activity.getResources().getConfiguration().orientation != ((AppActivity) activity).getGameConfigOrientation()) {
                    Utils.log("DeviceUtils", "getScreenHeight 交换宽高");
                    return point.x;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return point.y;
    }

    /**
     * Pixels divided by dpi give inches per axis: 1080 px at 400 xdpi is 2.7 in and 2340 px at 400
     * ydpi is 5.85 in, so the result is sqrt(7.29 + 34.22), about 6.44 in. Unlike the getters
     * above, there is no orientation swap and no null check on the window service.
     */
    public static double getScreenDiagonalInches(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.sqrt(Math.pow(point.x / dm.xdpi, 2) + Math.pow(point.y / dm.ydpi, 2));
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getProduct() {
        return android.os.Build.PRODUCT;
    }

    /**
     * Each source is tried only if the previous one left an empty value. First a no-argument
     * static getDeviceId on one vendor telephony class, then a (Context, slot 0) overload on
     * another, both through reflection with failures swallowed, then TelephonyManager.getDeviceId.
     * Callers should test the result with TextUtils.isEmpty, as getDeviceIdentifier does.
     */
    public static String getDeviceImei(Context context) {
        String imei = "";
        try {
            imei = (String) ReflectUtils.invokeStatic("android.telephony.MzTelephonyManager", "getDeviceId", null, null);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(imei)) {
            try {
               imei = (String) ReflectUtils.invokeStatic("com.meizu.telephony.MzTelephonymanager", "getDeviceId", new Class[]{Context.class, int.class}, new Object[]{context, 0});
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(imei)) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                PackageManager packageManager = context.getPackageManager();

                // A missing READ_PHONE_STATE grant only logs, leaving whatever value the
                // reflective attempts left.
                if (packageManager.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                    Utils.log("DeviceUtils", "getIMEI READ_PHONE_STATE error");
                } else {
                    try {
                        imei = telephonyManager.getDeviceId();
                    } catch (Exception e) {
                        Utils.logE("DeviceUtils", "获取imei失败 e=" + e);
                        e.printStackTrace();
                    }
                }
            }
        }
        return imei;
    }

    /**
     * Overwrites the shared value without checks; an empty value makes getDeviceIdentifier skip to
     * the Android ID.
     */
    public static void setOaid(String oaid){
        Utils.log("DeviceUtils", "setOaid oadi =" + oaid);
        DeviceUtils.oaid = oaid;
    }

    public static String getOaid() {
        return oaid;
    }


    /**
     * The "-1" default survives only if the lookup throws; a null lookup result is returned as
     * null.
     */
    public static String getAndroidId(Context context) {
        String androidId = "-1";
        try {
            androidId = Settings.System.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
           e.printStackTrace();
        }
        Utils.log("DeviceUtils", "getAndroidId androidId =" + androidId);
        return androidId;
    }

    // Falls back from IMEI to OAID to Android ID
    public static final String getDeviceIdentifier(Context context) {
        String deviceId = getDeviceImei(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getOaid();
            Utils.log("DeviceUtils", "getIMEI fail 获取oadi =" + deviceId);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getAndroidId(context);
            Utils.log("DeviceUtils", "getIMEI oaid fail 获取AndroidId =" + deviceId);
        }
        // getAndroidId yields "-1" rather than empty when its lookup throws, so this branch is
        // reached only when the Android ID came back null or empty.
        if (TextUtils.isEmpty(deviceId)) {
            Utils.logE("DeviceUtils", "getIMEI  全部fail");
            return "-1";
        }
        return deviceId;
    }

    /**
     * On Android O and later Build.getSerial throws SecurityException without phone-state
     * permission, which leaves null. Null, or any value containing "unknown", maps to "-1".
     */
    public static String getDeviceSerial() {
        String serial = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                serial = Build.getSerial();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            serial = android.os.Build.SERIAL;
        }
        Utils.log("DeviceUtils", "getDeviceSn sn =" + serial);
        if (serial != null && !serial.contains("unknown")) {
            return serial;
        }
        return "-1";
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name; a missing resource gives id 0, so the height stays
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted or the telephony service is null; exceptions
     * are logged and leave the value as it was.
     */
    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        String result = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            boolean readPhoneState = true;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                readPhoneState = false;
            }
            if (readPhoneState) {
                if (tm != null) {
                    result = tm.getSubscriberId();
                }
            } else {
                result = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * A cutout is reported only when the framework string resource exists and is non-empty. Any
     * exception, such as a missing resource, is logged and yields false.
     */
    public static boolean hasDisplayCutout(Context context) {
        boolean hascutout = false;
        try {
            Resources resources = context.getResources();
            @SuppressLint("DiscouragedApi") int id = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String config = null;
            if (id > 0) {
                config = resources.getString(id);
            }
            hascutout = !((config == null) || (TextUtils.isEmpty(config)));
            Utils.log("DeviceUtils", "SDK_INT > 28 hasDisplayCutout hascutout =" + hascutout);
        } catch (Exception e) {
            Utils.log("DeviceUtils", "hasDisplayCutout e =" + e);
        }
        return hascutout;
    }
}
