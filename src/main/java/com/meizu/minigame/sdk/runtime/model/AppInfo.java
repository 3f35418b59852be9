package com.meizu.minigame.sdk.runtime.model;

import android.content.Context;
import android.util.Log;

import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.play.quickgame.utils.FileUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * A game package's manifest (manifest.json in the .rpk): "package", "name", "versionName",
 * "versionCode", "icon" and the game settings the engine reads. The package name is also the
 * game's folder and key in the runtime, returned by getPath.
 */
public class AppInfo {
    public static final String MANIFEST = "manifest.json";
    private static final String TAG = "AppInfo";

    private final JSONObject manifest;

    private AppInfo(JSONObject manifest) {
        this.manifest = manifest;
    }

    /**
     * Null when the JSON names no package.
     */
    public static AppInfo fromJson(JSONObject json) {
        if (json == null || json.optString("package").isEmpty()) {
            return null;
        }
        return new AppInfo(json);
    }

    /**
     * Reads a manifest file; null when it is missing or not a manifest.
     */
    public static AppInfo fromFile(File manifestFile) {
        if (!manifestFile.isFile()) {
            return null;
        }
        try {
            return fromJson(new JSONObject(FileUtils2.readString(manifestFile.getPath(), "UTF-8")));
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Fail to read " + manifestFile, e);
            return null;
        }
    }

    /**
     * The manifest of the installed game, read from its unpacked folder.
     */
    public static AppInfo fromCache(Context context, String packageName) {
        return fromFile(new File(AppRecord.getCacheFile(context, packageName), MANIFEST));
    }

    public String getPackageName() {
        return manifest.optString("package");
    }

    public String getPath() {
        return getPackageName();
    }

    public String getName() {
        return manifest.optString("name");
    }

    public int getVersionCode() {
        return manifest.optInt("versionCode");
    }

    public String getVersion() {
        return manifest.optString("versionName");
    }

    /**
     * The icon's path inside the package.
     */
    public String getIconPath() {
        return manifest.optString("icon");
    }

    /**
     * "game" unless the manifest says otherwise.
     */
    public String getType() {
        return manifest.optString("type", "game");
    }

    public String getSignature() {
        return manifest.optString("signature", null);
    }

    /**
     * Null (no restriction) unless the manifest has a boolean "shortcut".
     */
    public ShortcutPolicy getShortcutPolicy() {
        if (!manifest.has("shortcut")) {
            return null;
        }
        return new ShortcutPolicy(manifest.optBoolean("shortcut", true));
    }

    /**
     * A copy of the whole manifest, the game parameters the engine reads.
     */
    public JSONObject getExtraJson() {
        try {
            return new JSONObject(manifest.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
