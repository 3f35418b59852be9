/*
 * Floating menu container that the user can drag. Touches that move more than 30 px are taken from
 * the children and move the view by changing its right and top margins. On release, the view
 * animates to the nearest edge of its parent. The resulting position is saved as JSON per rpkKey
 * in preferences, and bind and applyPosition read it back, so bind must set rpkKey before any
 * position is read or written.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.meizu.flyme.quickcardsdk.widget.TipsPopupWindow;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.utils.PreferenceUtils;

public class MzMenuView extends LinearLayout{

    String rpkKey;
    TipsPopupWindow draggableTip;
    /**
     * Raw coordinates of the last ACTION_DOWN, used only for the 30 px intercept threshold.
     */
    int downRawX = 0;
    int downRawY = 0;

    /**
     * Finger position and view edges captured at ACTION_DOWN. onTouchEvent measures each move
     * against these.
     */
    int dragStartRawX = 0;
    int dragStartRawY = 0;

    int dragStartRight = 0;
    int dragStartTop = 0;

    public MzMenuView(Context context) {
        this(context, null);
    }

    public MzMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MzMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    /**
     * Picks the nearest parent edge, compares one horizontal and one vertical distance, then
     * animates there and saves the result. For example, with l=50, r=800, t=400, b=900, left beats
     * right and 50 < 400, so the view snaps left. Ties fall to the right or bottom edge, and to
     * top or bottom when the two distances are equal.
     */
    private void snapToEdge() {
        boolean toRight = false;
        boolean toLeft = false;
        boolean toTop = false;
        boolean toBottom = false;
        int l = getLeft();
        int r = ((ViewGroup)getParent()).getWidth() - getRight();
        int t = getTop();
        int b = ((ViewGroup) getParent()).getHeight() - getBottom();
        if (l < r) {
            if (t < b) {
                if (l < t) {
                    toLeft = true;
                } else {
                    toTop = true;
                }
            } else {
                if (l < b) {
                    toLeft = true;
                } else {
                    toBottom = true;
                }
            }

        } else {
            if (t < b) {
                if (r < t) {
                    toRight = true;
                } else {
                    toTop = true;
                }
            } else {
                if (r < b) {
                    toRight = true;
                } else {
                    toBottom = true;
                }
            }
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);
        // The update listener receives the direction flags together with the current and target
        // margins.
        int startRightMargin = ((LinearLayout.LayoutParams)getLayoutParams()).rightMargin;
        int endRightMargin = getMaxRight();

        int startTopMargin = ((LinearLayout.LayoutParams)getLayoutParams()).topMargin;
        int endTopMargin = getMaxTop();
        valueAnimator.addUpdateListener(new MenuMarginAnimator(
                this,
                toLeft,
                startRightMargin,
                endRightMargin,
                toRight,
                toTop,
                startTopMargin,
                toBottom,
                endTopMargin
        ));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();

        // Margins read here are the ones in place when the animator starts, and they are used for
        // the axis that does not change.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        final int currentRightMargin = lp.rightMargin;
        final int currentTopMargin = lp.topMargin;
        final MenuPosition menuPosition = new MenuPosition();

        // Each edge also stores the free axis as a fraction of its range. For example, a top
        // margin of 300 with a max top of 1200 gives topRatio 0.25, so the spot can be rescaled
        // when the parent size changes.
        if (toLeft) {
            menuPosition.type = 1;
            menuPosition.rightMargin = endRightMargin;
            menuPosition.topMargin = currentTopMargin;
            menuPosition.topRatio = currentTopMargin / (float)endTopMargin;
        } else if (toRight) {
            menuPosition.type = 3;
            menuPosition.rightMargin = 10;
            menuPosition.topMargin = currentTopMargin;
            menuPosition.topRatio = currentTopMargin / (float)endTopMargin;
        } else if (toTop) {
            menuPosition.type = 2;
            menuPosition.rightMargin = currentRightMargin;
            menuPosition.topMargin = 75;
            menuPosition.rightRatio = currentRightMargin / (float)endRightMargin;
        } else if (toBottom) {
            menuPosition.type = 4;
            menuPosition.rightMargin = currentRightMargin;
            menuPosition.topMargin = endTopMargin;
            menuPosition.rightRatio = currentRightMargin / (float)endRightMargin;
        }

        setPositionConfig(menuPosition);
    }

    /**
     * Applies the saved position to the layout margins. With no saved config, it uses the
     * dimension defaults and saves them as type 0, but only if rpkKey is set. When onDrag is true,
     * edge types are recomputed from the stored ratios against the current size and then capped at
     * the maximum; otherwise the stored margins are used as they are.
     */
    void applyPosition(boolean onDrag) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        int maxRight = getMaxRight();
        int maxTop = getMaxTop();
        MenuPosition menuPosition = getPositionConfig();
        int t,r;
        if (menuPosition == null) {
            r = getContext().getResources().getDimensionPixelOffset(DimensionResourceIds.mz_menu_position_right_margin);
            t = getContext().getResources().getDimensionPixelOffset(DimensionResourceIds.mz_menu_position_top_margin);
            if (!TextUtils.isEmpty(rpkKey)) {
                MenuPosition defaultMenuPosition = new MenuPosition();
                defaultMenuPosition.type = 0;
                defaultMenuPosition.rightMargin = r;
                defaultMenuPosition.topMargin = t;
                setPositionConfig(defaultMenuPosition);
            }
        } else {
            int type = menuPosition.type;
            if (type == 2) {
                //top adsorb
                t = 75;
                r = onDrag ? (int)(getMaxRight() * menuPosition.rightRatio) : menuPosition.rightMargin;
            } else if (type == 3) {
                //right adsorb
                r = 10;
                t = onDrag ? (int)(getMaxTop() * menuPosition.topRatio) : menuPosition.topMargin;
            } else if (type == 4){
                //bottom adsorb
                t = onDrag? getMaxTop() : menuPosition.topMargin;
                r = onDrag? (int)(getMaxRight() * menuPosition.rightRatio) : menuPosition.rightMargin;
            } else if(type == 1){
                //left adsorb
                t = onDrag ? (int)(getMaxTop() * menuPosition.topRatio) : menuPosition.topMargin;
                r = onDrag ? getMaxRight() : menuPosition.rightMargin;
            } else {
                //free
                r = menuPosition.rightMargin;
                t = menuPosition.topMargin;
            }
        }
        //不超出父布局内可移动的范围
        if (onDrag) {
            if (r >= maxRight) {
                r = maxRight;
            }
            if (t >= maxTop) {
                t = maxTop;
            }
        }
        lp.rightMargin = r;
        lp.topMargin = t;
        setLayoutParams(lp);
    }

    /**
     * Largest right margin that keeps a 10 px gap from the left edge; for example, a parent 1080
     * wide with a view 200 wide gives 870.
     */
    private int getMaxRight() {
        return ((ViewGroup)getParent()).getWidth() - 10 - getWidth();
    }

    /**
     * Largest top margin that leaves 30 px below the view.
     */
    private int getMaxTop() {
        return ((ViewGroup)getParent()).getHeight() - 30 - getHeight();
    }

    /**
     * Returns null for a missing value and for JSON that fails to parse, which makes applyPosition
     * fall back to the default margins.
     */
    private MenuPosition getPositionConfig() {
        String menuPosition = PreferenceUtils.getRPKMenuPosition(rpkKey);
        if (TextUtils.isEmpty(menuPosition)) {
            return null;
        } else {
            try {
                MenuPosition position = JSON.parseObject(menuPosition, MenuPosition.class);
                return position;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

    }

    /**
     * Saves the position as JSON under rpkKey, overwriting any earlier value; a null position is
     * ignored.
     */
    private void setPositionConfig(MenuPosition menuPosition) {
        if (menuPosition == null) {
            return;
        }
        String json = JSON.toJSONString(menuPosition);
        PreferenceUtils.addRPKMenuPosition(rpkKey, json);
    }

    /**
     * 绑定一下信息，并更新显示
     */
    public void bind(String rpkKey) {
        // rpkKey has to be set first, because applyPosition and the tip check both read
        // preferences keyed by it.
        this.rpkKey = rpkKey;
        // Sets background alpha to 150 out of 255.
        getBackground().setAlpha(150);
        applyPosition(false);

        if (PreferenceUtils.shouldShowMenuDraggleTips(this.rpkKey)) {
            // The tip is posted to the view's message queue instead of being shown during bind.
            post(new ShowDraggableTipTask(this));
        }
    }

    @Override
    public boolean dispatchDragEvent(DragEvent event) {
        return super.dispatchDragEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Registers a LayoutOnceListener after a configuration change, when the parent size may
        // differ from the one the saved margins were based on.
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutOnceListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                dragStartRawX = (int) ev.getRawX();
                dragStartRawY = (int)ev.getRawY();
                dragStartRight = getRight();
                dragStartTop = getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has moved more than 30 px on either axis, the gesture is
                // intercepted so that onTouchEvent drags the view and the children no longer get
                // it.
                if (Math.abs(downRawX - ev.getRawX()) > 30 ||
                        Math.abs(downRawY - ev.getRawY()) > 30) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float moveRawX = event.getRawX();
                float moveRawY = event.getRawY();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
                // New right margin equals the parent width minus the dragged right edge. For
                // example, with a parent 1080 wide, a start right of 1000 and a finger move of
                // -100, this gives 1080 - 900 = 180.
                int r = (int)(((ViewGroup)getParent()).getWidth() - (moveRawX - dragStartRawX + dragStartRight));
                int t = (int) (moveRawY -dragStartRawY + dragStartTop);
                int right;
                int top;
                // A move that would leave the 10 px side gaps keeps the previous right margin, so
                // the view stops at the boundary instead of leaving it.
                if (r < 10 || r + getWidth() + 10 > ((ViewGroup)getParent()).getWidth()) {
                    right = lp.rightMargin;
                } else {
                    right = r;
                }
                // Top is held between 75 px and 30 px above the bottom; outside that range the
                // current top is kept.
                if (t < 75 || t + getHeight() + 30 > ((ViewGroup)getParent()).getHeight()) {
                    top = getTop();
                } else {
                    top = t;
                }
                lp.rightMargin = right;
                lp.topMargin = top;
                setLayoutParams(lp);
                // Returning true consumes the move, so the superclass does not also handle it.
                return true;
            case MotionEvent.ACTION_UP:
                // Snap and save only on release; the event still goes on to the superclass
                // afterwards.
                snapToEdge();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
