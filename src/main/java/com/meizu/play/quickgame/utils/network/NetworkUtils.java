/*
 * Reads the active connection from ConnectivityManager and turns its type and mobile subtype into
 * a class string, which getNetworkTypeCode and getNetworkTypeName map on into a number and a
 * lowercase name. The Wi-Fi, user agent and operator getters read WifiManager, a system property
 * and TelephonyManager. Every call queries the system afresh; nothing is cached.
 */
package com.meizu.play.quickgame.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Connection facts: whether a network is up, its kind, and the Wi-Fi and operator details ad
 * requests carry.
 */
public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active; the callers here treat both as
        // offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * One of UNKNOWN, ETHERNET, WIFI, CELL_2G, CELL_3G, CELL_4G, CELL_5G.
     */
    public static String getNetworkClass(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not yet connected also counts as UNKNOWN.
        if (info == null || !info.isConnected()) {
            return "UNKNOWN";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            case ConnectivityManager.TYPE_MOBILE:
                return getCellClass(info.getSubtype());
            // Other transports, such as Bluetooth or VPN, fall through to UNKNOWN.
            default:
                return "UNKNOWN";
        }
    }

    private static String getCellClass(int subtype) {
        // Groups mobile subtypes by generation: HSPAP gives CELL_3G, IWLAN counts as CELL_4G, and
        // a subtype not listed gives UNKNOWN.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "CELL_2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "CELL_3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "CELL_4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "CELL_5G";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * The code of the network class: UNKNOWN 0, ETHERNET 1, WIFI 2, CELL_2G 2, CELL_3G 3,
     * CELL_4G 4, CELL_5G 5.
     */
    public static int getNetworkTypeCode(Context context) {
        switch (getNetworkClass(context)) {
            case "ETHERNET":
                return 1;
            case "WIFI":
            // Wi-Fi and 2G share code 2, so the number alone does not tell them apart.
            case "CELL_2G":
                return 2;
            case "CELL_3G":
                return 3;
            case "CELL_4G":
                return 4;
            case "CELL_5G":
                return 5;
            default:
                return 0;
        }
    }

    /**
     * The name a game gets: "none" without a connection, else "wifi", "ethernet", "2g", "3g",
     * "4g", "5g" or "unknown".
     */
    public static String getNetworkTypeName(Context context) {
        // Checked before the class so that an offline device reads "none" rather than "unknown".
        if (!isNetworkAvailable(context)) {
            return "none";
        }
        String networkClass = getNetworkClass(context);
        // Example: "CELL_4G" drops its 5-character "CELL_" prefix to give "4g", and "WIFI" becomes
        // "wifi". If the connection drops between the two reads, the class is UNKNOWN and the
        // result is "unknown".
        return networkClass.startsWith("CELL_") ? networkClass.substring(5).toLowerCase() : networkClass.toLowerCase();
    }

    public static String getUserAgent(Context context) {
        String userAgent = System.getProperty("http.agent");
        // The VM's http.agent property, or "" when it is unset.
        return userAgent == null ? "" : userAgent;
    }

    private static WifiInfo getWifiInfo(Context context) {
        // Taken from the application context so the service is not bound to the caller's context.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    public static String getMacAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        // Each Wi-Fi getter gives "" when the manager, the connection info or the value is null.
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static String getWifiBssid(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    public static String getWifiSsid(Context context) {
        WifiInfo info = getWifiInfo(context);
        // The SSID is returned as WifiInfo gives it; no quotes or whitespace are stripped.
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns "" only when the telephony service is missing; otherwise whatever the manager
        // reports is passed through as is.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getSimOperatorName();
    }
}
