/*
 * Lets a small floating view be dragged around its parent by rewriting its RelativeLayout right
 * and bottom margins, then animates it toward the nearest parent edge on release.
 * onInterceptTouchEvent records the press point, the starting right edge and the bottom gap. It
 * takes over the gesture once the finger moves past 30 px, so children still receive plain taps.
 * onTouchEvent then moves the view on each move event and calls snapToEdge on release. The parent
 * must hand out RelativeLayout.LayoutParams, and the context must be an Activity.
 */
package com.meizu.play.quickgame.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meizu.play.quickgame.utils.DeviceUtils;
import com.meizu.play.quickgame.utils.Utils;

/**
 * 可拖动的视图，松手后贴靠到最近的边缘
 */
public class EnvelopeView extends LinearLayout{
    private Context mContext;
    private float touchX, touchY;
    private long touchTime;
    /**
     * Raw screen coordinates of the press, set in onInterceptTouchEvent; onTouchEvent measures
     * every move from them.
     */
    int downRawX = 0, downRawY = 0;
    /**
     * Right edge and gap below the view at press time; each move adds the total drag offset to
     * these rather than to the previous position.
     */
    int startRight = 0, startBottomGap = 0;
    private int envelopeWidth, envelopeHeight;
    private int screenWidth, screenHeight;

    public EnvelopeView(Context context) {
        this(context, null);
        mContext = context;
    }

    public EnvelopeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        // The context is cast to Activity, so constructing with any other context throws
        // ClassCastException; the height excludes the status bar.
        screenWidth = DeviceUtils.getScreenWidth((Activity)mContext);
        screenHeight = DeviceUtils.getScreenHeight((Activity)mContext) - DeviceUtils.getStatusBarHeight(mContext);
        envelopeWidth = Utils.dp2px(context, 62.0F);
        envelopeHeight = Utils.dp2px(context, 62.0F);
    }

    @Override
    public boolean dispatchDragEvent(DragEvent event) {
        return super.dispatchDragEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates, truncated to whole pixels, are the reference point for the 30
                // px check on move.
                touchX = (int) ev.getRawX();
                touchY = (int) ev.getRawY();
                downRawX = (int)ev.getRawX();
                downRawY = (int)ev.getRawY();
                startRight = this.getRight();
                // Distance from the view's bottom to the parent's bottom, in the same terms as
                // bottomMargin.
                startBottomGap = ((ViewGroup)this.getParent()).getHeight() - this.getBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true once either axis moves more than 30 px takes the rest of the
                // gesture from the child, which receives a cancel, and sends later events to
                // onTouchEvent.
                if (Math.abs(touchX - ev.getRawX()) > 30 ||
                        Math.abs(touchY - ev.getRawY()) > 30) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Utils.log("EnvelopeView", "ACTION_DOWN");
                //record touch-down position
                touchX = ev.getX();
                touchY = ev.getY();
                touchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                Utils.log("EnvelopeView", "ACTION_MOVE");
                float x = ev.getRawX();
                float y = ev.getRawY();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
                // The new right margin is the parent width minus the dragged right edge. Example:
                // parent 1080 wide, startRight 1000, finger moved 100 px left gives right edge 900
                // and margin 180.
                int viewRight = (int)(((ViewGroup)this.getParent()).getWidth() - (x - downRawX + startRight));
                // Screen y grows downward, so moving up enlarges the bottom gap: startBottomGap
                // 200 with a 50 px upward move gives 250.
                int viewBottom = (int)(downRawY - y + startBottomGap);
                // A margin under 10 px, or one that would bring the left edge within 10 px of the
                // parent's left side, is rejected and the previous rightMargin kept, so the view
                // halts at that edge on this axis only.
                viewRight = viewRight < 10 || this.getWidth() + viewRight + 10 > ((ViewGroup)this.getParent()).getWidth()
                        ? layoutParams.rightMargin : viewRight;
                // The vertical limit is 30 px at both ends; when out of range the view's current
                // bottom gap is reused instead of the stored margin.
                viewBottom = viewBottom < 30 || this.getHeight() + viewBottom + 30 > ((ViewGroup)this.getParent()).getHeight()
                        ? ((ViewGroup)this.getParent()).getHeight() - this.getBottom() : viewBottom;
                layoutParams.rightMargin = viewRight;
                layoutParams.bottomMargin = viewBottom;
                // Setting the params again requests a new layout so the changed margins take
                // effect.
                this.setLayoutParams(layoutParams);
                break;
            // Only a release snaps; ACTION_CANCEL falls to default and leaves the view where the
            // drag stopped.
            case MotionEvent.ACTION_UP:
                snapToEdge();
                break;
            default:
                break;
        }
        // Consuming every event, including the first press, keeps the following move and up events
        // coming to this view.
        return true;
    }

    /**
     * Snaps to the nearest parent edge. A tie between the sides goes
     * to the right, between top and bottom to the bottom, and between the horizontal and vertical
     * winner to the vertical edge. Exactly one flag ends up true.
     */
    private void snapToEdge(){
        boolean snapLeft = false;
        boolean snapRight = false;
        boolean snapUp = false;
        boolean snapDown = false;
        // Gaps run from the current layout position to each parent side. Example: left 50, right
        // 900, top 300, bottom 1200 picks the left edge, because 50 is below both 900 and 300.
        int leftGap = this.getLeft();
        int rightGap = ((ViewGroup)this.getParent()).getWidth() - this.getRight();
        int topGap = this.getTop();
        int bottomGap = ((ViewGroup)this.getParent()).getHeight() - this.getBottom();
        if(leftGap < rightGap){
            if(topGap < bottomGap){
                if(leftGap < topGap){
                    snapLeft = true;
                } else {
                    snapUp = true;
                }
            }
            else {
                if(leftGap < bottomGap){
                    snapLeft = true;
                } else {
                    snapDown = true;
                }
            }
        } else {
            if(topGap < bottomGap){
                if(rightGap < topGap){
                    snapRight = true;
                } else {
                    snapUp = true;
                }
            }
            else {
                if(rightGap < bottomGap){
                    snapRight = true;
                } else {
                    snapDown = true;
                }
            }
        }
        final int eDisLeft = snapLeft ? 1:0;
        final int eDisRight = snapRight ? 1:0;
        final int eDisUp = snapUp ? 1:0;
        final int eDisDown = snapDown ? 1:0;
        final int endMarginRight  = 10;
        final int endMarginBottom = 75;
        final int startMarginRight = ((RelativeLayout.LayoutParams) getLayoutParams()).rightMargin;
        final int startMarginBottom = ((RelativeLayout.LayoutParams) getLayoutParams()).bottomMargin;
        final int viewMaxiMarginBottom = getMaxTop();
        final int viewMaxiMarginRight = getMaxRight();
        // A 200 ms linear animation from 0 to 1; each frame goes to EnvelopeAnimator along with
        // the side flags, the start margins read at release and the largest margins from
        // getMaxRight and getMaxTop.
        ValueAnimator va = ValueAnimator.ofFloat(0,1);
        va.setInterpolator(new LinearInterpolator());
        va.setDuration(200);
        va.addUpdateListener(new EnvelopeAnimator(this,
                snapLeft, startMarginRight, viewMaxiMarginRight, snapRight,
                snapUp, startMarginBottom, viewMaxiMarginBottom, snapDown));
        va.setInterpolator(new LinearInterpolator());
        va.start();

        // Builds an EnvelopeConfig recording the chosen side as 1 left, 2 up, 3 right or 4 down,
        // with target margins and the position along that edge as a fraction of the largest
        // margin; the divisions are in float, so a zero maximum gives infinity or NaN rather than
        // an exception.
        int pIndex = 0;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
        int currentMarginRight = layoutParams.rightMargin;
        int currentMarginTop = layoutParams.topMargin;
        EnvelopeConfig config = new EnvelopeConfig();
        if(eDisLeft == 1){
            pIndex = 1;
            config.firstValue = pIndex;
            config.secondValue = viewMaxiMarginRight;
            config.thirdValue = currentMarginTop;
            config.secondRatio = (float)currentMarginTop/(float) viewMaxiMarginBottom;
        } else if(eDisUp == 1){
            pIndex = 2;
            config.firstValue = pIndex;
            config.secondValue = currentMarginRight;
            config.thirdValue = endMarginBottom;
            config.firstRatio = (float)currentMarginRight/(float) viewMaxiMarginRight;
        } else if(eDisRight == 1){
            pIndex = 3;
            config.firstValue = pIndex;
            config.secondValue = endMarginRight;
            config.thirdValue = currentMarginTop;
            config.secondRatio = (float)currentMarginTop/(float) viewMaxiMarginBottom;
        }
        else if(eDisDown == 1){
            pIndex = 4;
            config.firstValue = pIndex;
            config.secondValue = currentMarginRight;
            config.thirdValue = viewMaxiMarginBottom;
            config.firstRatio = (float)currentMarginRight/(float) viewMaxiMarginRight;
        }
    }

    /**
     * Largest bottom margin that keeps a 30 px gap above the view, matching the drag limit; for
     * example a parent 1920 high and a view 186 high give 1704.
     */
    private int getMaxTop(){
        return ((ViewGroup)this.getParent()).getHeight() - 30 - this.getHeight();
    }

    /**
     * Largest right margin that leaves 10 px on the left, for example 1080 - 10 - 186 = 884.
     */
    private int getMaxRight(){
        return ((ViewGroup)this.getParent()).getWidth() - 10 - this.getWidth();
    }
}
