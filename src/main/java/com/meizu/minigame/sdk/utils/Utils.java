package com.meizu.minigame.sdk.utils;

import com.meizu.minigame.sdk.runtime.GameRuntime;

import java.io.File;

public class Utils {
    /**
     * Where downloaded game packages wait before install: "rpk" under the app's cache dir.
     */
    public static String getRPKCacheDir() {
        File dir = new File(GameRuntime.getInstance().getContext().getCacheDir(), "rpk");
        FileUtils.mkdirs(dir);
        return dir.getPath();
    }

    public static long folderSize(File dir) {
        return FileUtils.getDiskUsage(dir);
    }
}
