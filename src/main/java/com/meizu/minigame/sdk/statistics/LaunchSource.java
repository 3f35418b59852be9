package com.meizu.minigame.sdk.statistics;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Where a game launch came from: the calling package, a type, extras and internal values. Its JSON
 * form travels as EXTRA_SOURCE and the "runtime.source" system property; the extras and internals
 * are nested in it as JSON strings under "extra" and "internal".
 */
public class LaunchSource {
    private static final String TAG = "LaunchSource";

    private String callingPackage;
    private String type;
    private Map<String, String> extras = new HashMap<>();
    private Map<String, String> internals = new HashMap<>();

    public String getCallingPackage() {
        return callingPackage;
    }

    public void setCallingPackage(String callingPackage) {
        this.callingPackage = callingPackage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public Map<String, String> getInternals() {
        return internals;
    }

    public void putInternal(String key, String value) {
        internals.put(key, value);
    }

    /**
     * The source that first opened the game, kept as the internal value "entry"; null without one.
     */
    public LaunchSource getEntry() {
        return parse(internals.get("entry"));
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", callingPackage);
            json.put("type", type);
            json.put("extra", new JSONObject(extras).toString());
            json.put("internal", new JSONObject(internals).toString());
        } catch (JSONException e) {
            Log.e(TAG, "toJson failed", e);
        }
        return json;
    }

    public JSONObject encode() {
        return toJson();
    }

    /**
     * Reads the JSON form back; null for a null, empty or malformed string.
     */
    public static LaunchSource parse(String sourceJson) {
        if (TextUtils.isEmpty(sourceJson)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(sourceJson);
            LaunchSource source = new LaunchSource();
            source.callingPackage = json.optString("packageName", null);
            source.type = json.optString("type", null);
            readMap(json.optString("extra", null), source.extras);
            readMap(json.optString("internal", null), source.internals);
            return source;
        } catch (JSONException e) {
            Log.e(TAG, "parse failed: " + sourceJson, e);
            return null;
        }
    }

    /**
     * The source of the game running in this process, as setSource stored it in "runtime.source".
     */
    public static LaunchSource getCurrent() {
        return parse(System.getProperty("runtime.source"));
    }

    private static void readMap(String mapJson, Map<String, String> map) throws JSONException {
        if (TextUtils.isEmpty(mapJson)) {
            return;
        }
        JSONObject json = new JSONObject(mapJson);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
