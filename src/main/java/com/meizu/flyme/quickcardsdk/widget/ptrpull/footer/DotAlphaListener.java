/*
 * Turns each frame of the 0..1243 alpha animator into alpha values for the two dot paints of an
 * AnimLoadFooterView.
 */
package com.meizu.flyme.quickcardsdk.widget.ptrpull.footer;

import android.animation.ValueAnimator;
import android.util.Log;

class DotAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimLoadFooterView view;
    final ValueAnimator animator;

    DotAlphaListener(AnimLoadFooterView view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Reads the animator passed at construction; createAnimators registers this listener on
        // that same animator, so the value is the elapsed-ms timeline.
        int currentAnimationValue = (int) animator.getAnimatedValue();
        int alpha1 = view.computeDot1Alpha(currentAnimationValue);
        int alpha2 = view.computeDot2Alpha(currentAnimationValue);
        Log.i("dev", "当前时间为" + currentAnimationValue + " dot1透明度" + alpha1 + " dot2透明度" + alpha2);
        // No invalidate here; the new alphas appear on the redraw that DotOffsetListener requests
        // on each frame of the same set.
        view.dot1Paint.setAlpha(alpha1);
        view.dot2Paint.setAlpha(alpha2);
    }
}
