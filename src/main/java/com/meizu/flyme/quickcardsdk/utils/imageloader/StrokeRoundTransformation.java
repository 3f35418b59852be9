/*
 * Glide bitmap transformation that clips an image to rounded corners, then draws an anti-aliased
 * outline with the same corner radius just inside the edge. Stroke width and color come from
 * resources or from the caller. Equality, hash and disk cache key depend only on the class ID and
 * the radius, and Glide uses these to decide when cached results may be reused.
 */
package com.meizu.flyme.quickcardsdk.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.DimensionResourceIds;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of a bitmap and draws a stroke along the rounded border.
 */
public class StrokeRoundTransformation extends BitmapTransformation {
    private static final String ID = "com.meizu.flyme.quickcardsdk.utils.imageloader.StrokeTransformation";
    private static final float STROKE_WIDTH_DP = 0.67f;
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private int mRoundRadius;
    private Paint mStrokePaint;
    private float mStrokeWidth;
    private int mColor;
    private float mHalfStrokeWidth;

    /**
     * Rejects a radius of zero or less with an IllegalArgumentException. Half the stroke width is
     * kept so that transform can inset the outline.
     */
    public StrokeRoundTransformation(int roundRadius, int strokeWidth, int color) {
        Preconditions.checkArgument(roundRadius > 0, "mRoundRadius must be greater than 0.");
        mRoundRadius = roundRadius;
        this.mStrokeWidth = strokeWidth;
        this.mColor = color;
        mStrokePaint = new Paint();
        mStrokePaint.setColor(mColor);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mHalfStrokeWidth = mStrokeWidth / 2;
    }

    public StrokeRoundTransformation(Context context, int radius) {
        // The width is read as a whole pixel size from the dimension resource, and the color from
        // the color resource.
        this(radius, context.getResources().getDimensionPixelSize(DimensionResourceIds.app_icon_stroke_width)
                , context.getResources().getColor(ColorIds.app_icon_stroke_color));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof StrokeRoundTransformation) {
            StrokeRoundTransformation other = (StrokeRoundTransformation) o;
            return mRoundRadius == other.mRoundRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(mRoundRadius));
    }


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // roundedCorners returns a bitmap the size of the source, so the stroke rectangle below
        // uses the source size. It is inset by half the stroke so the full line stays inside: a
        // 100x100 image with a 2px stroke gets the rect 1,1 to 99,99, and the line covers 0 to
        // 100.
        Bitmap bitmap = TransformationUtils.roundedCorners(pool, toTransform, mRoundRadius);
        Canvas canvas = new Canvas(bitmap);
        RectF strokeRect = new RectF(mHalfStrokeWidth, mHalfStrokeWidth, toTransform.getWidth()
                - mHalfStrokeWidth, toTransform.getHeight()
                - mHalfStrokeWidth);
        canvas.drawRoundRect(strokeRect, mRoundRadius, mRoundRadius, mStrokePaint);
        // Detaches the canvas so it keeps no reference to the returned bitmap.
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // The radius goes in as four big-endian bytes, so 8 gives 00 00 00 08 and different radii
        // give different keys.
        byte[] radiusData = ByteBuffer.allocate(Integer.BYTES).putInt(mRoundRadius).array();
        messageDigest.update(radiusData);
    }
}
