package com.meizu.minigame.sdk.manager;

import android.util.Log;

import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.play.quickgame.utils.FileUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the manifest of a game package (.rpk, a zip with manifest.json at its root).
 */
public class GameInfoParser {
    private static final String TAG = "GameInfoParser";

    /**
     * Null when the file is no zip or holds no manifest naming a package.
     */
    public static AppInfo parse(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            ZipEntry entry = zip.getEntry(AppInfo.MANIFEST);
            if (entry == null) {
                Log.e(TAG, "no manifest in " + path);
                return null;
            }
            byte[] bytes = FileUtils2.readAllBytes(zip.getInputStream(entry), (int) entry.getSize(), true);
            return AppInfo.fromJson(new JSONObject(new String(bytes, "UTF-8")));
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Fail to parse " + path, e);
            return null;
        }
    }

    /**
     * A package is valid when its manifest can be read.
     */
    public static boolean verify(String path) {
        return parse(path) != null;
    }
}
