package com.meizu.minigame.sdk.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meizu.minigame.sdk.loader.ResourceLoader;
import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.utils.FileUtils;

import java.io.File;

/**
 * One game on disk: its package archive and the folder it is unpacked into, named after the
 * package under the "resource" dir. The manifest in that folder is read afresh on each call, since
 * another process may have installed a newer version.
 */
public class AppRecord {
    private static UriFactory uriProvider;

    private final ResourceManager manager;
    private final String name;

    public interface UriFactory {
        Uri buildUri(String appId, String path);
    }

    public AppRecord(ResourceManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    public static void setUriProvider(UriFactory factory) {
        uriProvider = factory;
    }

    public static File getRootDir(Context context) {
        return context.getDir("resource", Context.MODE_PRIVATE);
    }

    /**
     * The unpacked game folder, the "path" the engine runs the game from.
     */
    public static File getCacheFile(Context context, String name) {
        return new File(getRootDir(context), name);
    }

    /**
     * The game's package file (.rpk), kept apart from the game folders.
     */
    public static File getArchiveFile(Context context, String name) {
        return new File(context.getDir("archive", Context.MODE_PRIVATE), name + ".rpk");
    }

    public String getFolderName() {
        return name;
    }

    public boolean isInstalled() {
        return new File(getCacheFile(manager.getContext(), name), AppInfo.MANIFEST).isFile();
    }

    public AppInfo getAppInfo() {
        ResourceLoader loader = (ResourceLoader) ServiceRegistry.getInstance().get("AppInfoProvider");
        return loader.loadFromCache(manager.getContext(), name);
    }

    /**
     * Unpacks through the task into a temp folder, then swaps it in for the old folder and tells
     * the manager's listeners.
     */
    public void install(ResourceTask task) throws ResourceException {
        Context context = manager.getContext();
        File temp = ResourceTask.secondaryTempFile(context, name);
        FileUtils.rmRF(temp);
        task.execute(getArchiveFile(context, name), temp);
        synchronized (this) {
            File target = getCacheFile(context, name);
            FileUtils.rmRF(target);
            if (!temp.renameTo(target)) {
                throw new ResourceException(102, "Fail to install " + name);
            }
        }
        manager.dispatchResultAsync(name, getAppInfo(), true);
    }

    public synchronized void delete() {
        Context context = manager.getContext();
        FileUtils.rmRF(getCacheFile(context, name));
        FileUtils.rmRF(getArchiveFile(context, name));
        manager.notifyListenersAsync(name);
    }

    /**
     * A file Uri of the icon the manifest names; null without one.
     */
    public Uri getIconUri() {
        AppInfo appInfo = getAppInfo();
        if (appInfo == null || TextUtils.isEmpty(appInfo.getIconPath())) {
            return null;
        }
        File icon = new File(getCacheFile(manager.getContext(), name), appInfo.getIconPath());
        return icon.isFile() ? Uri.fromFile(icon) : null;
    }

    /**
     * Bytes taken by the package: its folder and its archive.
     */
    public long getCacheSize() {
        Context context = manager.getContext();
        return FileUtils.getDiskUsage(getCacheFile(context, name))
                + FileUtils.getDiskUsage(getArchiveFile(context, name));
    }
}
