package com.meizu.minigame.sdk.app.impl.provider;

import android.content.Context;

import com.meizu.minigame.sdk.loader.ResourceStore;
import com.meizu.minigame.sdk.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppStorage implements ResourceStore {

    @Override
    public File getFile(Context context, String resourceId) {
        return ensureDir(new File(context.getDir("pref",
                Context.MODE_PRIVATE), resourceId));
    }

    /**
     * Returns null when FileUtils.mkdirs reports failure, so every directory getter here may
     * return null.
     */
    protected File ensureDir(File dir) {
        if (!FileUtils.mkdirs(dir)) {
            return null;
        } else {
            return dir;
        }
    }

    @Override
    public void clear(Context context, String resourceId) {
        // Null entries come from directories that could not be created and are skipped.
        for (File dir : listDirs(context, resourceId)) {
            if (dir != null) {
                FileUtils.rmRF(dir);
            }
        }
    }

    @Override
    public long getSize(Context context, String resourceId) {
        long size = 0;
        // Sums disk usage across all listed directories, e.g. 10 KB of cache plus 2 KB of files
        // gives 12 KB.
        for (File dir : listDirs(context, resourceId)) {
            size += FileUtils.getDiskUsage(dir);
        }
        return size;
    }

    public File getCacheDir(Context context, String resourceId) {
        return ensureDir(new File(context.getCacheDir(), resourceId));
    }

    public File getDatabaseDir(Context context, String resourceId) {
        return ensureDir(new File(context.getDir("database",
                Context.MODE_PRIVATE), resourceId));
    }

    protected List<File> listDirs(Context context, String resourceId) {
        List<File> list = new ArrayList<>();
        list.add(getCacheDir(context, resourceId));
        list.add(getFilesDir(context, resourceId));
        list.add(getDatabaseDir(context, resourceId));
        list.add(getFile(context, resourceId));
        // The external directory is added only when it exists or could be created; the other four
        // entries are added even when null.
        File externalDir = getExternalDir(context, resourceId);
        if (externalDir != null) {
            list.add(externalDir);
        }
        return list;
    }

    public File getFilesDir(Context context, String resourceId) {
        return ensureDir(new File(context.getFilesDir(), resourceId));
    }

    public File getExternalDir(Context context, String resourceId) {
        return ensureDir(new File(context.getExternalFilesDir(null), resourceId));
    }
}
