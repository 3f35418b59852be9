/*
 * Moves the menu view on each animation frame by rewriting its LinearLayout margins, interpolating
 * with the animator's float value. The flags are checked in the order toLeft, toRight, toTop,
 * toBottom, so at most one margin changes per frame and the other keeps its current value.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class MenuMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    final MzMenuView menuView;

    final boolean toLeft;
    final int rightStart;
    final int rightEnd;

    final boolean toRight;

    final boolean toTop;
    final int topStart;

    final boolean toBottom;
    final int topEnd;

    MenuMarginAnimator(MzMenuView menuView, boolean toLeft, int rightStart, int rightEnd, boolean toRight, boolean toTop, int topStart, boolean toBottom, int topEnd) {
        this.menuView = menuView;
        this.toLeft = toLeft;
        this.rightStart = rightStart;
        this.rightEnd = rightEnd;
        this.toRight = toRight;
        this.toTop = toTop;
        this.topStart = topStart;
        this.toBottom = toBottom;
        this.topEnd = topEnd;
    }

    @Override 
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The cast requires the menu view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.menuView.getLayoutParams();
        int rightMargin = layoutParams.rightMargin;
        int topMargin = layoutParams.topMargin;
        if (this.toLeft) {
            // With rightStart 0, rightEnd 200 and value 0.25, the right margin becomes 50.
            rightMargin = (int) (this.rightStart + (floatValue * (this.rightEnd - this.rightStart)));
        } else if (!this.toRight) {
            if (this.toTop) {
                // The top margin moves from topStart toward a fixed 75: topStart 300 at value 0.5
                // gives 300 - 225 * 0.5 = 187.
                topMargin = (int) (this.topStart - ((this.topStart - 75) * floatValue));
            } else if (this.toBottom) {
                topMargin = (int) (this.topStart + (floatValue * (this.topEnd - this.topStart)));
            }
        } else {
            // The right margin moves from rightStart toward a fixed 10: rightStart 110 at value 1
            // gives 10.
            rightMargin = (int) (this.rightStart - ((this.rightStart - 10) * floatValue));
        }
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = rightMargin;
        this.menuView.setLayoutParams(layoutParams);
    }
}
