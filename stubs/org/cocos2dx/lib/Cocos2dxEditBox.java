// Stand-in for the Cocos2d-x edit box: no input view is drawn, so showing and hiding the game's keyboard do nothing.
package org.cocos2dx.lib;

public class Cocos2dxEditBox {

    public static void showNative(String defaultValue, int maxLength, boolean isMultiline, boolean confirmHold,
                                  String confirmType, String inputType) {
    }

    public static void hideNative() {
    }
}
