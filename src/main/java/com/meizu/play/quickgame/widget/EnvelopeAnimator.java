/*
 * Moves an EnvelopeView on each animation frame by rewriting the right or bottom margin of its
 * RelativeLayout params. The constructor flags pick one of four modes, tested in the order
 * expandRight, shrinkRight, expandBottom, shrinkBottom, and only the first true flag takes effect.
 * Expand modes go in a straight line from start to end. Shrink modes go from start down to a fixed
 * 10 for the right margin or 30 for the bottom margin.
 */
package com.meizu.play.quickgame.widget;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class EnvelopeAnimator implements ValueAnimator.AnimatorUpdateListener {
    final EnvelopeView envelopeView;
    final boolean expandRight;
    final int rightStart;
    final int rightEnd;
    final boolean shrinkRight;
    final boolean expandBottom;
    final int bottomStart;
    final int bottomEnd;
    final boolean shrinkBottom;

    EnvelopeAnimator(EnvelopeView envelopeView, boolean expandRight, int rightStart, int rightEnd, boolean shrinkRight, boolean expandBottom, int bottomStart, int bottomEnd, boolean shrinkBottom) {
        this.envelopeView = envelopeView;
        this.expandRight = expandRight;
        this.rightStart = rightStart;
        this.rightEnd = rightEnd;
        this.shrinkRight = shrinkRight;
        this.expandBottom = expandBottom;
        this.bottomStart = bottomStart;
        this.bottomEnd = bottomEnd;
        this.shrinkBottom = shrinkBottom;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float value = (float) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.envelopeView.getLayoutParams();
        // Both margins start from their current values, so the margin that is not animated is
        // written back unchanged.
        int rightMargin = params.rightMargin;
        int bottomMargin = params.bottomMargin;
        if (this.expandRight) {
            // With rightStart 20, rightEnd 120 and value 0.25 this gives 20 + 100 * 0.25 = 45.
            rightMargin = (int) (this.rightStart + (this.rightEnd - this.rightStart) * value);
        } else if (this.shrinkRight) {
            // The end point is fixed at 10 and rightEnd is ignored; with rightStart 100 and value
            // 0.5 this gives 100 - 90 * 0.5 = 55.
            rightMargin = (int) (this.rightStart - (this.rightStart - 10) * value);
        } else if (this.expandBottom) {
            bottomMargin = (int) (this.bottomStart + (this.bottomEnd - this.bottomStart) * value);
        } else if (this.shrinkBottom) {
            // The end point is fixed at 30 and bottomEnd is ignored; with bottomStart 130 and
            // value 1 this gives 30.
            bottomMargin = (int) (this.bottomStart - (this.bottomStart - 30) * value);
        }

        params.bottomMargin = bottomMargin;
        params.rightMargin = rightMargin;
        // The params are set again so the view lays itself out with the new margins; changing the
        // fields alone does not request a layout.
        this.envelopeView.setLayoutParams(params);
    }
}
