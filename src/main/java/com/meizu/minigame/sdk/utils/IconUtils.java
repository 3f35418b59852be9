/*
 * Opens the Uri through the content resolver and decodes it in one pass; every failure yields
 * null, and the stream is closed afterwards.
 */
package com.meizu.minigame.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class IconUtils {
    /**
     * Decodes the image at a file or content Uri; null when it cannot be read.
     */
    public static Bitmap getIconBitmap(Context context, Uri iconUri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(iconUri);
            // A null stream from the resolver, or data that BitmapFactory cannot decode, also
            // gives null.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Log.e("IconUtils", "Fail to read icon " + iconUri, e);
            return null;
        } finally {
            FileUtils.closeQuietly(in);
        }
    }
}
