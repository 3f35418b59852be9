package com.meizu.minigame.sdk.app.features.menu;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class MenuMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    final MzMenuView menuView;

    final boolean snapRight;
    final int rightStart;
    final int rightEnd;

    final boolean hideRight;

    final boolean shrinkTop;
    final int topStart;

    final boolean growTop;
    final int topEnd;

    MenuMarginAnimator(MzMenuView mzMenuView, boolean z, int i, int i2, boolean z2, boolean z3, int i3, boolean z4, int i4) {
        this.menuView = mzMenuView;
        this.snapRight = z;
        this.rightStart = i;
        this.rightEnd = i2;
        this.hideRight = z2;
        this.shrinkTop = z3;
        this.topStart = i3;
        this.growTop = z4;
        this.topEnd = i4;
    }

    @Override 
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.menuView.getLayoutParams();
        int i = layoutParams.rightMargin;
        int i2 = layoutParams.topMargin;
        if (this.snapRight) {
            int i3 = this.rightStart;
            // Linear from rightStart to rightEnd. Example: 0 to 100 at fraction 0.5 gives 50.
            i = (int) (i3 + (floatValue * (this.rightEnd - i3)));
        } else if (!this.hideRight) {
            if (this.shrinkTop) {
                int i4 = this.topStart;
                // Moves topMargin from topStart toward a fixed 75. Example: topStart 275 at
                // fraction 0.5 gives 175.
                i2 = (int) (i4 - ((i4 - 75) * floatValue));
            } else if (this.growTop) {
                int i5 = this.topStart;
                i2 = (int) (i5 + (floatValue * (this.topEnd - i5)));
            }
        } else {
            int i6 = this.rightStart;
            // Moves rightMargin from rightStart toward a fixed 10. Example: 110 at fraction 0.5
            // gives 60.
            i = (int) (i6 - ((i6 - 10) * floatValue));
        }
        layoutParams.topMargin = i2;
        layoutParams.rightMargin = i;
        this.menuView.setLayoutParams(layoutParams);
    }
}
