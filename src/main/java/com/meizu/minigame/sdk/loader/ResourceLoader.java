/*
 * Declares three sources an AppInfo can be built from: a named cache entry, a local file, or a
 * JSON object.
 */
package com.meizu.minigame.sdk.loader;

import android.content.Context;

import com.meizu.minigame.sdk.runtime.model.AppInfo;

import java.io.File;

import org.json.JSONObject;

public interface ResourceLoader {
    AppInfo loadFromCache(Context context, String name);

    AppInfo loadFromFile(File localFile);

    AppInfo loadFromJson(JSONObject jsonObject);
}
