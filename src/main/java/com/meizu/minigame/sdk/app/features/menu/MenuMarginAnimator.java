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
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.menuView.getLayoutParams();
        int rightMargin = layoutParams.rightMargin;
        int topMargin = layoutParams.topMargin;
        if (this.toLeft) {
            int i3 = this.rightStart;
            // Linear from rightStart to rightEnd. Example: 0 to 100 at fraction 0.5 gives 50.
            rightMargin = (int) (i3 + (floatValue * (this.rightEnd - i3)));
        } else if (!this.toRight) {
            if (this.toTop) {
                int i4 = this.topStart;
                // Moves topMargin from topStart toward a fixed 75. Example: topStart 275 at
                // fraction 0.5 gives 175.
                topMargin = (int) (i4 - ((i4 - 75) * floatValue));
            } else if (this.toBottom) {
                int i5 = this.topStart;
                topMargin = (int) (i5 + (floatValue * (this.topEnd - i5)));
            }
        } else {
            int i6 = this.rightStart;
            // Moves rightMargin from rightStart toward a fixed 10. Example: 110 at fraction 0.5
            // gives 60.
            rightMargin = (int) (i6 - ((i6 - 10) * floatValue));
        }
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = rightMargin;
        this.menuView.setLayoutParams(layoutParams);
    }
}
