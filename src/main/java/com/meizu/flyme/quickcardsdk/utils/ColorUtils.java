/*
 * Color helpers that blend two colors, parse hex or rgb() strings, and flatten an ImageView to one
 * tint.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ColorUtils {
    /**
     * Interpolates each RGB channel linearly from color1 at percent 0 to color2 at percent 1,
     * rounding half up, and forces full opacity. For red 0 to 255 at 0.5 the result is (int)(0 +
     * 127.5 + 0.5) = 128.
     */
    public static int blendColor(float percent, int color1, int color2) {
        int redPart = (int) (Color.red(color1) + ((Color.red(color2) - Color.red(color1)) * percent + 0.5));
        int greenPart = (int) (Color.green(color1) + ((Color.green(color2) - Color.green(color1)) * percent + 0.5));
        int bluePart = (int) (Color.blue(color1) + ((Color.blue(color2) - Color.blue(color1)) * percent + 0.5));
        return Color.argb(255 /*0xFF*/, redPart, greenPart, bluePart);
    }

    /**
     * Handles "#..." forms via Color.parseColor and "rgb(r, g, b)" forms; any other format, null
     * or malformed input returns 0.
     */
    public static int parseColor(String colorString) {
        try {
            if (colorString.trim().startsWith("#")) {
                return Color.parseColor(colorString);
            } else if (colorString.trim().startsWith("rgb")||colorString.trim().startsWith("RGB")) {
                String rgb= colorString.substring(colorString.indexOf('(') + 1, colorString.indexOf(')'));
                String [] colors=rgb.split(",");
                int r=Integer.parseInt(colors[0].trim());
                int g=Integer.parseInt(colors[1].trim());
                int b=Integer.parseInt(colors[2].trim());
                return Color.rgb(r, g, b);
            }
        } catch(Exception e) {
            LogUtility.e("ColorUtil",e.toString());
        }
        return 0;
    }

    /**
     * The matrix ignores the source RGB and outputs constant r, g, b, scaling the source alpha by
     * the color's alpha so icon shapes keep their transparency. For example, 0x80FF0000 gives red
     * at about half opacity.
     */
    public static void setImageTint(ImageView iv, int color) {
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0xff00) >> 8;
        int b = color & 0xff;
        float a = (color >>> 24) / 255f;
        final ColorMatrix matrix = new ColorMatrix(new float[]{
                0, 0, 0, 0, r,
                0, 0, 0, 0, g,
                0, 0, 0, 0, b,
                0, 0, 0, a, 0
        });
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
