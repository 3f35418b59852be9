/*
 * Each method fetches the StatsSdk singleton afresh, so calls start reaching the SDK as soon as
 * anything initialises it, here or elsewhere.
 */
package com.meizu.minigame.sdk.common.statistics;

import android.app.Application;

import com.meizu.statsapp.core.StatsSdk;
import com.meizu.statsapp.core.StatsType;

import java.util.Map;

/**
 * Static front of the usage statistics SDK for the platform's own events and pages. Calls made
 * before the SDK is initialised are dropped.
 */
public class MzUsageStatsHelper {

    /**
     * Reported as the package of events sent through the onEvent overloads, which tag them as the
     * SDK's own.
     */
    private static final String SDK_PACKAGE = "com.meizu.minigame.sdk";

    /**
     * Starts the SDK if nothing has started it yet.
     */
    public static void init(Application app) {
        // An SDK already started, by the host or by an earlier call, is left as it is.
        if (StatsSdk.getInstance() == null) {
            StatsSdk.init(app, StatsType.APP, null);
        }
    }

    public static void onEventLib(String eventName, String pageName, Map<String, String> properties, String pkgName) {
        StatsSdk sdk = StatsSdk.getInstance();
        if (sdk != null) {
            sdk.onEventLib(eventName, pageName, properties, pkgName);
        }
    }

    public static void onEvent(String eventName, String pageName, Map<String, String> properties) {
        onEventLib(eventName, pageName, properties, SDK_PACKAGE);
    }

    public static void onEvent(String eventName, Map<String, String> properties) {
        // The two-argument form passes a null page name.
        onEvent(eventName, null, properties);
    }

    public static void onPageStart(String pageName) {
        StatsSdk sdk = StatsSdk.getInstance();
        if (sdk != null) {
            sdk.onPageStart(pageName);
        }
    }

    public static long getPageDuration(String pageName) {
        StatsSdk sdk = StatsSdk.getInstance();
        // Returns 0 when the SDK is not initialised, so a caller cannot tell that case from a page
        // with no recorded time.
        return sdk == null ? 0 : sdk.getPageDuration(pageName);
    }

    public static void onPageStop(String pageName) {
        StatsSdk sdk = StatsSdk.getInstance();
        if (sdk != null) {
            sdk.onPageStop(pageName);
        }
    }
}
