package com.meizu.flyme.quickcardsdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout with rounded corners; RoundCornerHelper does the clipping and the stroke.
 */
public class RCLinearLayout extends LinearLayout implements RoundCornerMarker, StrokeColorTarget {

    RoundCornerHelper helper;

    public RCLinearLayout(Context context) {
        this(context, null);
    }

    public RCLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundCornerHelper();
        helper.init(context, attrs);
        // draw() must run for the background to be clipped.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!helper.roundRect || helper.clipBackground) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), null);
        super.dispatchDraw(canvas);
        helper.drawRoundCorner(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        if (helper.roundRect && helper.clipBackground) {
            // The background is clipped too.
            canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), null);
            super.draw(canvas);
            helper.drawRoundCorner(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (helper != null) {
            helper.updateStrokeColor(this);
        }
    }

    @Override
    public void setStrokeColor(int color) {
        helper.strokeColor = color;
        invalidate();
    }

    public void setRound(boolean round) {
        helper.roundRect = round;
        invalidate();
    }

    public void setClipBackground(boolean clipBackground) {
        helper.clipBackground = clipBackground;
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        helper.radii[0] = radius;
        helper.radii[1] = radius;
        updateRadius();
    }

    public void setTopRightRadius(int radius) {
        helper.radii[2] = radius;
        helper.radii[3] = radius;
        updateRadius();
    }

    public void setBottomRightRadius(int radius) {
        helper.radii[4] = radius;
        helper.radii[5] = radius;
        updateRadius();
    }

    public void setBottomLeftRadius(int radius) {
        helper.radii[6] = radius;
        helper.radii[7] = radius;
        updateRadius();
    }

    private void updateRadius() {
        helper.updatePath(this);
        invalidate();
    }
}
