// Stand-in for the Cocos2d-x edit box: holds the state of the game's keyboard (no input view is drawn).
package org.cocos2dx.lib;

public class Cocos2dxEditBox {

    private static boolean sShowing;
    private static String sText;

    public static void showNative(String defaultValue, int maxLength, boolean isMultiline, boolean confirmHold,
                                  String confirmType, String inputType) {
        sText = defaultValue;
        sShowing = true;
    }

    public static void hideNative() {
        sShowing = false;
    }
}
