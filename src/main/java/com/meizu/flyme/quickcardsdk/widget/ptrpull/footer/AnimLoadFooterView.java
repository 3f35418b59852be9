/*
 * Draws a centred loading label, read from the mcDownLoadText attribute, with two small dots after
 * it that slide right and fade in and out in a loop. The view owns three paints and an AnimatorSet
 * that pairs an offset animator with an alpha animator. Helper listeners write dot1Offset,
 * dot2Offset and the dot paints' alpha directly, and onDraw reads that shared state on each frame.
 * The set is cancelled and dropped when the view or its window is hidden. When the view becomes
 * visible again, a fresh set is built and started.
 */
package com.meizu.flyme.quickcardsdk.widget.ptrpull.footer;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.StyleableIds;

/**
 * Loading text followed by two dots with a blinking alpha animation.
 */

public class AnimLoadFooterView extends AppCompatTextView {
    /**
     * Draws the label in a medium sans-serif face; its colour and size come from resources, not
     * from the TextView's own text settings.
     */
    private Paint textPaint;
    private CharSequence loadingText;
    Paint dot1Paint;
    Paint dot2Paint;
    /**
     * Horizontal shifts in pixels added to each dot's x position; DotOffsetListener sets both to
     * the same value, from 0 to 20 in each cycle.
     */
    float dot1Offset;
    float dot2Offset;
    /**
     * Null while the view is hidden; startAnimation rebuilds it.
     */
    private AnimatorSet animatorSet = null;

    public AnimLoadFooterView(Context context) {
        this(context, null);
    }

    public AnimLoadFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimLoadFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initPaints();
        // The set built here is not started; startAnimation replaces it with a fresh set because
        // it is not running.
        createAnimators();
    }

    private TypedArray obtainAttributes(Context context, AttributeSet attrs,
                                        int[] styles) {
        return context.obtainStyledAttributes(attrs, styles, 0, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = obtainAttributes(context, attrs,
                StyleableIds.AnimDownLoadView);
        // If the attribute is missing, loadingText stays null, and drawLoadingText later turns it
        // into an empty string.
        if (attributes == null) {
            return;
        }
        try {
            loadingText = attributes
                    .getString(StyleableIds.AnimDownLoadView_mcDownLoadText);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            attributes.recycle();
        }
    }

    private void initPaints() {
        // text paint settings
        setGravity(Gravity.CENTER);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        Typeface font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        textPaint.setTypeface(font);
        textPaint.setColor(getResources().getColor(ColorIds.ptr_down_load_text_color));
        textPaint.setTextSize(getResources().getDimension(DimensionResourceIds.ptr_down_load_text_size));

        dot1Paint = new Paint();
        dot1Paint.setAntiAlias(true);
        dot1Paint.setColor(getResources().getColor(ColorIds.ptr_down_load_dot));
        dot1Paint.setTextSize(getResources().getDimension(DimensionResourceIds.ptr_down_laod_dot_size));
        dot2Paint = new Paint();
        dot2Paint.setAntiAlias(true);
        dot2Paint.setColor(getResources().getColor(ColorIds.ptr_down_load_dot));
        dot2Paint.setTextSize(getResources().getDimension(DimensionResourceIds.ptr_down_laod_dot_size));
    }


    private void drawLoadingText(Canvas canvas) {

        // Baseline that centres the glyphs vertically. For example, with height 100, ascent -30
        // and descent 8: 50 - (4 - 15) = 61; canvas.getHeight() / 2 is integer division.
        float y = canvas.getHeight() / 2 - (textPaint.descent() / 2 + textPaint.ascent() / 2);
        if (loadingText == null) {
            loadingText = "";
        }
        float width = textPaint.measureText(loadingText.toString());
        // Clearing the shader on every draw keeps the label a flat colour.
        textPaint.setShader(null);
        canvas.drawText(loadingText.toString(), (getMeasuredWidth() - width) / 2, y,
                textPaint);
        // Dots start at the label's right edge. For example, with measured width 300 and text
        // width 100, the text is drawn at x = 100 and dot1 is centred at 200 + dot1Offset; dot2
        // sits a further ptr_down_dot_gap to the right. Both are centred on baseline y.
        canvas.drawCircle((getMeasuredWidth() + width) / 2 + dot1Offset, y, getResources().getDimension(DimensionResourceIds.ptr_down_dot_radiu), dot1Paint);
        canvas.drawCircle((getMeasuredWidth() + width) / 2 + getResources().getDimension(DimensionResourceIds.ptr_down_dot_gap) + dot2Offset, y, getResources().getDimension(DimensionResourceIds.ptr_down_dot_radiu), dot2Paint);

    }

    private void drawContent(Canvas canvas) {
        drawLoadingText(canvas);
    }

    // alpha ramps use a slope of 255 / 83 per millisecond
    int computeDot1Alpha(int time) {
        if (time >= 0 && time <= 160) {
            return 0;
        } else if (160 < time && time <= 243) {
            return (int) ((time - 160) * 3.072289156626506);
        } else if (1160 < time && time <= 1243) {
            return (int) ((time - 1243) * -3.072289156626506);
        } else {
            return 255;
        }
    }


    /**
     * The second dot leads: it fades in over 0..83 (40 gives 122), is full until 1000, fades out
     * over 1000..1083, then is hidden until 1243. So dot2 appears before dot1 and disappears
     * before it.
     */
    int computeDot2Alpha(int time) {
        if (time >= 0 && time <= 83) {
            return (int) (time * 3.072289156626506);
        } else if (83 < time && time <= 1000) {
            return 255;
        } else if (1000 < time && time <= 1083) {
            return (int) ((time - 1083) * -3.072289156626506);
        } else if (1083 < time && time <= 1243) {
            return 0;
        } else {
            return 255;
        }
    }

    private void createAnimators() {
        ValueAnimator dotOffsetAnimation = ValueAnimator.ofFloat(0f, 20f);
        dotOffsetAnimation.setInterpolator(PathInterpolatorCompat.create(0.11f, 0.0f, 0.12f, 1.0f));
        dotOffsetAnimation.addUpdateListener(new DotOffsetListener(this));
        // Both animators last 1243 ms and repeat forever with RESTART, so offset and alpha stay in
        // step and each cycle restarts at offset 0 and time 0.
        dotOffsetAnimation.setDuration(1243);
        dotOffsetAnimation.setRepeatMode(ValueAnimator.RESTART);
        dotOffsetAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // Integer values 0..1243 over 1243 ms make the animated value roughly the elapsed ms, the
        // time base that computeDot1Alpha and computeDot2Alpha expect.
        ValueAnimator dotAlphaAnimation = ValueAnimator.ofInt(0, 1243).setDuration(1243);
        dotAlphaAnimation.addUpdateListener(new DotAlphaListener(this, dotAlphaAnimation));
        dotAlphaAnimation.addListener(new DotAlphaResetListener(this));
        dotAlphaAnimation.setRepeatMode(ValueAnimator.RESTART);
        dotAlphaAnimation.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        // with() starts both animators together.
        animatorSet.play(dotOffsetAnimation).with(dotAlphaAnimation);
    }

    private void startAnimation() {
        // A running set is left alone, so repeated visible events don't restart the cycle;
        // otherwise a new set is built rather than reusing the old one.
        if (animatorSet == null || !animatorSet.isRunning()) {
            createAnimators();
            animatorSet.start();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The TextView's own content is drawn first, and the label and dots are painted on top.
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This fires when this view or an ancestor changes; isShown checks the whole chain, so the
        // animation starts only when the view is actually on screen.
        if (visibility != View.VISIBLE) {
            if (animatorSet != null) {
                animatorSet.cancel();
                // Dropping the cancelled set makes the next visible event build a new one;
                // DotAlphaResetListener zeroes the dot alpha as the cancelled set ends.
                animatorSet = null;
            }
        } else if (this.isShown()) {
            startAnimation();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Applies the same stop-and-restart rule when the whole window is hidden or shown.
        if (visibility != View.VISIBLE) {
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
        } else if (this.isShown()) {
            startAnimation();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Starts without an isShown check, so this also runs when an ancestor is hidden.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
        }
    }

}
