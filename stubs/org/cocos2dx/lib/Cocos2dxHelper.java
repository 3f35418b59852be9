// Stand-in for the Cocos2d-x engine helper: the writable folder.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {

    private static String sFileDirectory;

    static void init(Context context) {
        sFileDirectory = context.getFilesDir().getAbsolutePath();
    }

    /** Only the engine library reads the package name; the host stands in for it. */
    public static void setQuickGamePackageName(String packageName) {
    }

    public static String getWritablePath() {
        return sFileDirectory;
    }
}
