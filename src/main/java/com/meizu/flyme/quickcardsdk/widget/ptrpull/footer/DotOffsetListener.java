/*
 * Copies each offset frame into both dot offsets of an AnimLoadFooterView and asks for a redraw.
 */
package com.meizu.flyme.quickcardsdk.widget.ptrpull.footer;

import android.animation.ValueAnimator;

class DotOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimLoadFooterView view;

    DotOffsetListener(AnimLoadFooterView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentAnimationValue = (float) animation.getAnimatedValue();
        view.dot1Offset = currentAnimationValue;
        view.dot2Offset = currentAnimationValue;
        // This invalidate drives every redraw of the footer while animating, including the one
        // that shows new dot alphas.
        view.invalidate();
    }
}
