package com.meizu.flyme.quickcardsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 回弹滚动布局：子视图滚动到顶部或底部后继续拖动时跟随移动，松手后弹回
 */
public class OverScrollLayout extends FrameLayout {

    private static final float DAMPING = 0.5f;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private boolean canStartDrag(float y) {
        View child = getChildAt(0);
        float dy = y - downY;
        return child != null && Math.abs(dy) > touchSlop
                && ((dy > 0 && !child.canScrollVertically(-1)) || (dy < 0 && !child.canScrollVertically(1)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartDrag(ev.getY())) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartDrag(ev.getY())) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging && child != null) {
                    child.setTranslationY(child.getTranslationY() + (ev.getY() - lastY) * DAMPING);
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (child != null) {
                    child.animate().translationY(0).setDuration(300).start();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
