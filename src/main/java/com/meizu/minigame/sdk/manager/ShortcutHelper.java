package com.meizu.minigame.sdk.manager;

import android.content.ContentProvider;
import android.content.Context;

import com.meizu.minigame.sdk.loader.CacheCleanTask;
import com.meizu.minigame.sdk.util.PackageDbHelper;

import java.util.List;

/**
 * Storage actions on installed games, from the manage-space screens and the history provider.
 */
public class ShortcutHelper {
    /**
     * Clears the user data of each game.
     */
    public static void clearAppData(Context context, List<String> packages) {
        for (String pkg : packages) {
            clearAppData(context, pkg);
        }
    }

    /**
     * Clears one game's user data.
     */
    public static void clearAppData(Context context, String pkg) {
        new CacheCleanTask(context.getApplicationContext(), pkg).run();
    }

    public static void clearAppData(ContentProvider provider, String pkg) {
        clearAppData(provider.getContext(), pkg);
    }

    /**
     * Uninstalls a game: its package and folder go, the listeners clear its data, and its history
     * rows are deleted.
     */
    public static void uninstallApp(Context context, String pkg) {
        ResourceManager.getInstance(context).removeItem(pkg);
        PackageDbHelper.deleteByPackage(context, pkg);
    }
}
