// Stand-in for the Cocos2d-x HTTP helper: the game's type and paths its requests are resolved against.
package org.cocos2dx.lib;

public class Cocos2dxHttpURLConnection {
    public static String gameType;
    public static String gamePath;
    public static String gameUrl;
    public static String gameRootUrl;
}
