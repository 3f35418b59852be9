package com.meizu.minigame.sdk.app.impl.provider;

import android.content.Context;

import com.meizu.minigame.sdk.loader.ResourceLoader;

import java.io.File;

import org.json.JSONObject;

/**
 * Each loader call goes straight to the matching static factory on the runtime model AppInfo. No
 * caching or checks are added here.
 */
public class AppInfoProvider implements ResourceLoader {
    @Override
    public com.meizu.minigame.sdk.runtime.model.AppInfo loadFromCache(Context context, String packageName) {
        return com.meizu.minigame.sdk.runtime.model.AppInfo.fromCache(context, packageName);
    }

    @Override
    public com.meizu.minigame.sdk.runtime.model.AppInfo loadFromFile(File file) {
        return com.meizu.minigame.sdk.runtime.model.AppInfo.fromFile(file);
    }

    @Override
    public com.meizu.minigame.sdk.runtime.model.AppInfo loadFromJson(JSONObject object) {
        return com.meizu.minigame.sdk.runtime.model.AppInfo.fromJson(object);
    }
}
