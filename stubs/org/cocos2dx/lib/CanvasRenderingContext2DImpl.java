// Stand-in for the Cocos2d-x canvas text renderer: keeps the font offsets the game sets.
package org.cocos2dx.lib;

public class CanvasRenderingContext2DImpl {

    private static int sTextFixX;
    private static int sTextFixY;

    public static void setTextFixY(int y) {
        sTextFixY = y;
    }

    public static void setTextFixXY(int x, int y) {
        sTextFixX = x;
        sTextFixY = y;
    }
}
