// Stand-in for the Cocos2d-x engine helper: the game's package name and the writable folder.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {

    private static String sPackageName;
    private static String sFileDirectory;

    static void init(Context context) {
        sFileDirectory = context.getFilesDir().getAbsolutePath();
    }

    public static void setQuickGamePackageName(String packageName) {
        sPackageName = packageName;
    }

    public static String getWritablePath() {
        return sFileDirectory;
    }
}
