/*
 * Builds a shortcut icon that takes on the app's own icon shape. The app's launcher icon is turned
 * into a bitmap by drawableToBitmap, and its transparent margin is measured. The shortcut logo is
 * then scaled to fit inside that margin and painted over the icon with SRC_IN, so the logo takes
 * the icon's alpha. Any exception returns the unmodified logo.
 */
package com.meizu.minigame.sdk.shortcut2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapUtils {

    /**
     * Worked example: a 192x192 icon whose middle column first turns non-zero at y=16 gives inset
     * 16, so the logo is scaled to 160x160 and drawn at (16,16), and outside that square the
     * icon's own pixels stay. If the first non-zero pixel is at or past the middle row, width and
     * height come out zero or negative, createScaledBitmap throws, and the catch returns the logo.
     */
    @NonNull
    public static Bitmap overlayAppIcon(@NonNull Bitmap shortcutLogo, @NonNull Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable drawable = packageManager.getApplicationIcon(context.getPackageName());
            Bitmap appIconBitmap = drawableToBitmap(drawable);
            int appIconWidth = appIconBitmap.getWidth();
            int appIconHeight = appIconBitmap.getHeight();
            int inset = 0;

            // The first non-transparent pixel in the middle column gives the icon's inset
            int x = appIconWidth / 2;
            for (int y = 0; y < appIconHeight; y++) {
                int pixel = appIconBitmap.getPixel(x, y);
                // The whole ARGB value is compared to 0, so an opaque icon rendered as RGB_565
                // reads non-zero at y=0 and gets inset 0.
                if (pixel != 0) {
                    inset = y;
                    break;
                }
            }
            int width = appIconWidth - inset * 2;
            int height = appIconHeight - inset * 2;
            Bitmap logoScaleBitmap = Bitmap.createScaledBitmap(shortcutLogo, width, height, true);

            Bitmap outBitmap = Bitmap.createBitmap(appIconWidth, appIconHeight, Bitmap.Config.ARGB_8888);

            Canvas cv = new Canvas();
            cv.setBitmap(outBitmap);

            Paint paint = new Paint();
            cv.drawBitmap(appIconBitmap, 0, 0, paint);

            // Draw the logo masked by the app icon's shape
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            cv.drawBitmap(logoScaleBitmap, inset, inset, paint);

            cv.save();
            cv.restore();
            return outBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return shortcutLogo;
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap when it has one. Otherwise it draws into a new bitmap:
     * ARGB_8888, or RGB_565 when the drawable reports itself opaque, and 1x1 when it has no
     * intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would cover an empty area and draw nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
