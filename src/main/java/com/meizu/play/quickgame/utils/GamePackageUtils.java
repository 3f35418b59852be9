/*
 * Builds on-device paths for game packages and their zip downloads, per-game cache and resource
 * directories, the shared jsb-builtin.js script and the native library file. It also reads version
 * names. The game and download paths depend on the static flag GameAppPresenter.mIsTest: when it
 * is set, fixed external-storage paths replace the per-game paths under the app's files directory.
 * The existence and delete helpers reuse the same getters, so each location is defined in one
 * place.
 */
package com.meizu.play.quickgame.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meizu.play.quickgame.presenter.GameAppPresenter;

import java.io.File;

public class GamePackageUtils {

    public static String getGamePath(Context context, String gameName) {
        boolean isTest = GameAppPresenter.mIsTest;
        Utils.log("GamePackageUtils", "getGamePath mIsTest =" + isTest);
        String gamePath = "";
        if (!isTest) {
            // For gameName "demo" this gives <files>/games/demo/ with a trailing separator; the
            // test path has none.
            gamePath = context.getFilesDir().getPath() + File.separator +
                    "games" + File.separator +
                    gameName +
                    File.separator;
        } else {
            gamePath = "/sdcard/web-mobile";
        }
        Utils.log("GamePackageUtils", "getGamePath path =" + gamePath);
        return gamePath;
    }


    public static String getGameMainPath(Context context) {
        String mainPath = "";
        // Files-directory root with a trailing separator; the JS script lives here and is shared
        // by all games.
        mainPath = context.getFilesDir().getPath() + File.separator;
        Utils.log("GamePackageUtils", "getGameMainPath path =" + mainPath);
        return mainPath;
    }

    public static String getJsbFilePath(Context context) {
        String path = getGameMainPath(context) + "jsb-builtin.js";
        Utils.log("GamePackageUtils", "getJsbFilePath path =" + path);
        return path;
    }

    public static boolean isJsbFileExists(Context context) {
        String path = getJsbFilePath(context);
        Utils.log("GamePackageUtils", "getJsbFilePath path =" + path);
        return FileUtils2.fileExists(path);
    }

    public static String getGameCacheDir(Context context,String gameName) {
        // getCacheDir plus the game name, without a trailing separator.
        String cachePath = context.getCacheDir() + File.separator + gameName;
        Utils.log("GamePackageUtils", "getGameCacheDir path =" + cachePath);
        return cachePath;
    }

    public static String getGameResourceDir(Context context,String gameName) {
        // getDir creates the base directory if it is missing, but not the per-game subdirectory
        // appended to it.
        File file = context.getDir("resource", Context.MODE_PRIVATE);
        String dir = file + File.separator + gameName;
        Utils.log("GamePackageUtils", "getGameResourceDir path =" + dir);
        return dir;
    }

    public static String getSoFilePath(Context context){
        // The library file sits in a private jniLibs directory that getDir creates if missing.
        File file = context.getDir("jniLibs", Context.MODE_PRIVATE);
        String soPath = file.toString() + File.separator + "libcocos2djs.so";
        Utils.log("GamePackageUtils", "getSoFilePath path =" + soPath);
        return soPath;
    }

    public static boolean isSoFileExist(Context context) {
        boolean isSoExist = FileUtils2.fileExists(getSoFilePath(context));
        Utils.log("GamePackageUtils", "soFileExist isSoExist =" + isSoExist);
        return isSoExist;
    }

    public static String getGameDownloadDestPath(Context context, String gameName) {
        String destPath = "";
        if (!GameAppPresenter.mIsTest) {
            // For "demo" this gives <files>/games/demo.zip, beside the directory that getGamePath
            // returns for the same name.
            destPath = context.getFilesDir().getPath() + File.separator + "games" + File.separator + gameName + ".zip";
        } else {
            destPath = "/sdcard/web-mobile.zip";
        }
        Utils.log("GamePackageUtils", "getGameDownloadDestPath path =" + destPath);
        return destPath;
    }
    
    /**
     * Returns "" if the app's own package info cannot be found.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getQuickAppPlatformVersionName(Context context) {
        String versionName = "";
        try {
            // Reads the version of a separate platform package; "" when that package is not
            // installed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.meizu.flyme.directservice", 0);
            versionName =  packageInfo.versionName;
            Utils.log("GamePackageUtils", "getQuickAppPlatformVersionName =" + versionName );
        } catch (PackageManager.NameNotFoundException e) {
            Utils.log("GamePackageUtils", "quick app platform is not found var4 =" + e );
        }
        return versionName;
    }

    /**
     * Returns false when the file is absent or the delete fails.
     */
    public static boolean deleteSoFile(Context context) {
        boolean flag = false;
        if (isSoFileExist(context)) {
            String soFilePath = getSoFilePath(context);
            flag = new File(soFilePath).delete();
        }
        Utils.log("GamePackageUtils", "deleteSoFile flag =" + flag );
        return flag;
    }

    public static int getPlatformVersion(Context context) {
        return GameAppPresenter.getPlatformVersion();
    }
}
