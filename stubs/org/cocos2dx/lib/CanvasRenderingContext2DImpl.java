// Stand-in for the Cocos2d-x canvas text renderer: no text is drawn here, so the font offsets the game sets are not used.
package org.cocos2dx.lib;

public class CanvasRenderingContext2DImpl {

    public static void setTextFixY(int y) {
    }

    public static void setTextFixXY(int x, int y) {
    }
}
