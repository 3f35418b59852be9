// Stand-in for the Cocos2d-x JS bridge: keeps each script the game is given so a run can read it.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    private static final List<String> sScripts = Collections.synchronizedList(new ArrayList<String>());

    public static int evalString(String value) {
        sScripts.add(value);
        return 0;
    }

    /** The scripts evaluated so far, oldest first. */
    public static List<String> scripts() {
        synchronized (sScripts) {
            return new ArrayList<>(sScripts);
        }
    }

    public static void clearScripts() {
        sScripts.clear();
    }
}
