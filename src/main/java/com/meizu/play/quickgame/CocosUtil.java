/*
 * Records the game cache path and sends game settings to native code and to static fields of
 * Cocos2dxHttpURLConnection; getCachePath returns null until configure has run.
 */
package com.meizu.play.quickgame;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHttpURLConnection;

public class CocosUtil {

    public static String getCachePath() {
        return cachePath;
    }

    private static String cachePath;

    /**
     *
     * @param cachePath 游戏路径.
     */
    public static void configure(String type, String cachePath, String normalCache, String url, boolean debug) {
        // Null passes through unchanged; "games/a" becomes "games/a/", and "games/a/" is kept as
        // is.
        if (cachePath != null && !cachePath.endsWith("/")) {
            cachePath += "/";
        }
        CocosUtil.cachePath = cachePath;
        CocosUtil.debug(debug);
        CocosUtil.setPath(cachePath, normalCache);
        Cocos2dxHttpURLConnection.gameType = type;
        Cocos2dxHttpURLConnection.gamePath = cachePath;
        if ("url".equals(Cocos2dxHttpURLConnection.gameType)) {
            // 游戏路径.
            Cocos2dxHttpURLConnection.gameUrl = url;
            // Keeps the text through the last slash, so "a/b/main.js" gives "a/b/"; url must be
            // non-null here.
            Cocos2dxHttpURLConnection.gameRootUrl = Cocos2dxHttpURLConnection.gameUrl.substring(0,
                    Cocos2dxHttpURLConnection.gameUrl.lastIndexOf("/") + 1);
        } else {
            // Any type but "url" is stored as "zip" on the connection, yet setGameType below still
            // receives the original type.
            Cocos2dxHttpURLConnection.gameType = "zip";
        }

        CocosUtil.setGameType(type, Cocos2dxHttpURLConnection.gameRootUrl);
        Log.d("CocosUtil", "gameType:" + type +
                " cache path:" + cachePath +" url:" + url + "debug:" + debug);
    }

    public static native void debug(boolean debug);

    public static native void setPath(String path, String fp);

    public static native void addRunScript(String path);

    public static native void setGameType(String type, String rootUrl);

    public static native void setJsbUrl(String url);
}
