/*
 * Remembers, for each sub-package name, the latest launch-source JSON and a trace ID, kept in two
 * static maps that putEntry updates together.
 */
package com.meizu.minigame.sdk.statistics;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ReportCache {

    private static Map<String, String> sourceJsons = new HashMap<>();
    private static Map<String, String> traceIds = new HashMap<>();

    public static String generateTraceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns null for an empty key or for a name never stored.
     */
    public static String getTraceId(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return traceIds.get(key);
    }

    public static void putSourceJson(String subPackageName, LaunchSource source) {
        String sourceJson = source == null ? null : source.toJson().toString();
        putEntry(subPackageName, sourceJson, null);
    }

    /**
     * Empty names are ignored, and an empty trace ID becomes a random UUID, so putSourceJson,
     * which passes null, always starts a new trace.
     */
    public static void putEntry(String subPackageName, String sourceJson, String traceId) {
        if (TextUtils.isEmpty(subPackageName)) {
            return;
        }
        if (TextUtils.isEmpty(traceId)) {
            traceId = generateTraceId();
        }
        sourceJsons.put(subPackageName, sourceJson);
        traceIds.put(subPackageName, traceId);
    }
}
