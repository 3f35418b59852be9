/*
 * Keeps corner, stroke and clip settings read from layout attributes and uses them to cut a host
 * view's drawn content to a rounded rectangle or circle, optionally with a border. init must run
 * first because it creates bounds, path, clipRegion and paint. onSizeChanged then sets bounds to
 * the view size and rebuilds the path inside the padding. drawRoundCorner uses that path on the
 * already-drawn canvas. updateStrokeColor maps the view's current state to a colour from the
 * stroke colour list and hands it back to the view. All fields are public and shared with the host
 * view.
 */
package com.meizu.flyme.quickcardsdk.widget.rclayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.meizu.minigame.sdk.StyleableIds;

import java.util.ArrayList;

public class RoundCornerHelper {
    /**
     * 是否按照圆角矩形画板裁剪
     */
    public boolean roundRect;

    public boolean roundAsCircle;

    /**
     * 是否按照圆形裁剪
     */
    public boolean roundAsCircleFlag = false;

    /**
     * 圆角的半径
     * 顺序依次为左上，右上，右下，左下
     */
    public float[] radii = new float[8];

    /**
     * 画笔描边的颜色
     */
    public int strokeColor;

    /**
     * Fallback passed to getColorForState when no state entry matches; it equals the list's
     * default colour, or white when there is no list.
     */
    public int defaultStrokeColor;

    /**
     * Null when stroke_color is absent; the stroke then stays white and updateStrokeColor pushes
     * nothing.
     */
    public ColorStateList strokeColorStateList;

    /**
     * 是否裁剪
     */
    public boolean clipBackground;

    /**
     * 视图区域
     */
    public RectF bounds;

    /**
     * 画笔描边的宽度
     */
    public int strokeWidth;

    /**
     * 圆角弧的形状
     */
    public Path path;

    /**
     * 圆角处的shape
     */
    public Region clipRegion;

    /**
     * 画圆角使用的画笔
     */
    public Paint paint;

    /**
     * 变换监听器
     */
    public OnCheckedChangeListener listener;


    /**
     * Each corner attribute falls back to round_corner, which falls back to 0. For example,
     * round_corner 12px with top_left 20px gives radii {20,20,12,12,12,12,12,12}.
     */
    public void init(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.RCLinearLayout);
        roundRect = ta.getBoolean(StyleableIds.RCLinearLayout_set_round, false);
        roundAsCircleFlag = ta.getBoolean(StyleableIds.RCLinearLayout_round_as_circle, false);
        strokeColorStateList = ta.getColorStateList(StyleableIds.RCLinearLayout_stroke_color);
        if (strokeColorStateList != null) {
            strokeColor = strokeColorStateList.getDefaultColor();
            defaultStrokeColor = strokeColorStateList.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = ta.getDimensionPixelSize(StyleableIds.RCLinearLayout_stroke_width, 0);
        clipBackground = ta.getBoolean(StyleableIds.RCLinearLayout_clip_background, false);

        int r = ta.getDimensionPixelSize(StyleableIds.RCLinearLayout_round_corner, 0);
        int rTopLeft = ta.getDimensionPixelSize(StyleableIds.RCLinearLayout_round_corner_top_left, r);
        int rTopRight = ta.getDimensionPixelSize(StyleableIds.RCLinearLayout_round_corner_top_right, r);
        int rBottomLeft = ta.getDimensionPixelSize(StyleableIds.RCLinearLayout_round_corner_bottom_left, r);
        int rBottomRight = ta.getDimensionPixelSize(StyleableIds.RCLinearLayout_round_corner_bottom_right, r);
        ta.recycle();
        // Each corner takes two slots, x then y, both set to the same radius; the corners run
        // top-left, top-right, bottom-right, bottom-left, the order Path.addRoundRect reads.
        radii[1] = radii[0] = rTopLeft;
        radii[3] = radii[2] = rTopRight;
        radii[5] = radii[4] = rBottomRight;
        radii[7] = radii[6] = rBottomLeft;

        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * Acts on pixels already on the canvas, so it must be called after the view's content is
     * drawn.
     */
    public void drawRoundCorner(Canvas canvas) {
        if (strokeWidth > 0) {
            // Erases a band 2 × strokeWidth wide centred on the outline, and the next step
            // repaints that band in strokeColor. The clip below removes the outer half, so with
            // strokeWidth 3 the band is 6 px and 3 px stay visible inside.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        //仅仅对阴影部分做裁剪
        paint.setColor(Color.WHITE);
        // Only the paint's alpha matters for DST_IN and DST_OUT, so opaque white fully keeps or
        // fully erases.
        paint.setStyle(Paint.Style.FILL);

        Path pathClip;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // Up to API 27, DST_IN with the filled path keeps pixels only where the path covers.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            pathClip = path;
        } else {
            // On newer APIs, the view rectangle minus the path is built and erased with DST_OUT;
            // both branches leave content only inside the path.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            pathClip = new Path();
            pathClip.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            pathClip.op(path, Path.Op.DIFFERENCE);
        }
        canvas.drawPath(pathClip, paint);
    }

    public void updateStrokeColor(View view) {
        // Does nothing unless the view is a StrokeColorTarget and the colour list is stateful. For
        // example, an enabled, pressed view gives {state_enabled, state_pressed}, and
        // getColorForState returns the first matching entry's colour, or else defaultStrokeColor.
        if (view instanceof StrokeColorTarget) {
            ArrayList<Integer> states = new ArrayList<>();
            if (view instanceof Checkable) {
                states.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    states.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                states.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                states.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                states.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                states.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                states.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                states.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                states.add(android.R.attr.state_window_focused);
            }
            if (strokeColorStateList != null && strokeColorStateList.isStateful()) {
                int[] state = new int[states.size()];
                for (int i = 0; i < states.size(); i++) {
                    state[i] = states.get(i);
                }
                // This local shadows the field: the colour goes to the view through
                // setStrokeColor, and the strokeColor field is left unchanged.
                int strokeColor = strokeColorStateList.getColorForState(state, defaultStrokeColor);
                ((StrokeColorTarget) view).setStrokeColor(strokeColor);
            }
        }
    }

    public void onSizeChanged(View view, int w, int h) {
        // bounds covers the whole view, from (0,0) to (w,h); the path stays empty until this first
        // runs.
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    public void updatePath(View view) {
        int width = (int) bounds.width();
        int height = (int) bounds.height();

        // This local shadows the field: the field is the full view, and this is the rectangle
        // inside the padding. For example, a 200×100 view with padding 10 gives (10,10,190,90).
        RectF bounds = new RectF();
        bounds.left = view.getPaddingLeft();
        bounds.top = view.getPaddingTop();
        bounds.right = width - view.getPaddingRight();
        bounds.bottom = height - view.getPaddingBottom();

        path.reset();
        if (roundAsCircleFlag) {
            // The radius is half the shorter inner side, 80 / 2 = 40 in the example, centred at
            // the view's centre (100,50) rather than the padded rectangle's.
            float radius = bounds.width() >= bounds.height() ? bounds.height() / 2 : bounds.width() / 2;
            PointF center = new PointF(width / 2, height / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                float top = center.y - radius;
                float left = bounds.left;
                path.moveTo(left, top);
                // The y argument reduces to center.y, the same centre as the older branch.
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(bounds, radii, Path.Direction.CW);
        }

        //计算path的区域
        Region clip = new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        // clipRegion becomes the path's area limited to the padded rectangle and is recomputed on
        // every path update.
        clipRegion.setPath(path, clip);
    }
    /**
     * 状态变化监听器
     */
    public static interface OnCheckedChangeListener {
        void onStateChange(View view, boolean isClipBackground);
    }
}
