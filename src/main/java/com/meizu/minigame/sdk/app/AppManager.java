package com.meizu.minigame.sdk.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.GameInfoParser;
import com.meizu.minigame.sdk.manager.ResourceListener;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.manager.SubpackageExtractor;
import com.meizu.minigame.sdk.runtime.GameRuntime;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AppManager {
    /**
     * Keyed by AppInfo.getPath(); stays null until getCache or loadAppInfo first fills it.
     */
    private static Map<String, AppInfo> appCache;
    private static ResourceListener listener = new CacheInvalidationListener();

    public static AppInfo getAppInfo(Context context, String appId) {
        return getCache(context).get(appId);
    }

    /**
     * Parses the package file and derives a status from the cached entry: 1 when the path is not
     * cached, 2 when the file's version code is higher, 0 when it is equal. For example, cached
     * version 3 with file version 5 gives status 2. The new entry records the file and replaces
     * the cache entry. The cached entry is returned unchanged when the resource is unavailable or
     * the cached version is higher, and null is returned when parsing fails.
     */
    public static AppInfo loadAppInfo(File file) {
        // Unlike getCache, this refills only when the map is null, not when it is empty.
        if (appCache == null) {
            Map<String, AppInfo> cache = new HashMap<>();
            fillCache(GameRuntime.getInstance().getContext(), cache);
            appCache = cache;
        }
        com.meizu.minigame.sdk.runtime.model.AppInfo appInfo = GameInfoParser
                .parse(file.getPath());
        if (appInfo != null) {
            AppInfo info = appCache.get(appInfo.getPath());
            if (info == null) {
                info = new AppInfo(appInfo, 1);
            } else if (!ResourceManager.getInstance(GameRuntime.getInstance().getContext())
                    .isAvailable(appInfo.getPath())) {
                Log.e("AppManager", "Invalid file state");
                return info;
            } else if (info.getVersionCode() < appInfo.getVersionCode()) {
                info = new AppInfo(appInfo, 2);
            } else if (info.getVersionCode() == appInfo.getVersionCode()) {
                info = new AppInfo(appInfo, 0);
            } else {
                return info;
            }
            info.setFile(file);
            appCache.put(info.getPath(), info);
            return info;
        }
        return null;
    }

    public static Observable<List<AppInfo>> loadAppList(Context context) {
        // Loading runs on the io scheduler; callers choose where results are observed.
        return Observable.create(new AppListLoader(context))
                .subscribeOn(Schedulers.io());
    }

    public static File getSubpackageFile(Context context, String appId,
                                         String subpackageName) {
        AppInfo info = AppManager.getAppInfo(context, appId);
        if (info != null) {
            return extractSubpackage(info.getFile(), appId, subpackageName);
        }
        return null;
    }

    /**
     * An empty subpackage name returns the base package file itself. Otherwise the entry named
     * appId.subpackage.srpk, e.g. "a.s.srpk" for appId "a" and subpackage "s", is extracted into a
     * new temp file. If extraction fails, that file is deleted and null is returned.
     */
    private static File extractSubpackage(File file, String appId, String subpackage) {
        if (TextUtils.isEmpty(subpackage)) {
            return file; // base pkg
        }
        String fileName = appId + "." + subpackage + ".srpk";
        try {
            File output = File.createTempFile(appId + "." + subpackage, ".srpk");
            if (SubpackageExtractor.extract(file, fileName, output)) {
                return output;
            } else {
                output.delete();
                Log.e("AppManager", "failed to retrive base subpackage");
            }
        } catch (IOException e) {
            Log.e("AppManager", "failed to getSubpackageInfo", e);
        }
        return null;
    }

    public static void registerListener() {
        ResourceManager.getInstance(GameRuntime.getInstance().getContext()).addListener(listener);
    }

    private static void fillCache(Context context, Map<String, AppInfo> cache) {
        List<AppRecord> appRecords = ResourceManager.getInstance(context).listItems();
        if (appRecords != null) {
            for (AppRecord appRecord : appRecords) {
                com.meizu.minigame.sdk.runtime.model.AppInfo appInfo = appRecord
                        .getAppInfo();
                if (appInfo != null) {
                    AppInfo info = new AppInfo(appInfo, 0);
                    cache.put(info.getPath(), info);
                }
            }
        }
    }

    public static void removeFromCache(String key) {
        if (appCache != null && appCache.containsKey(key)) {
            appCache.remove(key);
        }
    }

    private static Map<String, AppInfo> getCache(Context context) {
        // Refills whenever the map is null or empty, so an empty install list is re-read on every
        // lookup.
        if (appCache == null || appCache.isEmpty()) {
            Map<String, AppInfo> cache = new HashMap<>();
            fillCache(context, cache);
            appCache = cache;
        }
        return appCache;
    }
}
