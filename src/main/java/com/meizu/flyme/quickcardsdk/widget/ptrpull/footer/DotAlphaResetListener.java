/*
 * Hides both dots by setting their paint alpha to zero whenever the alpha animator starts or ends.
 */
package com.meizu.flyme.quickcardsdk.widget.ptrpull.footer;

import android.animation.Animator;

class DotAlphaResetListener implements Animator.AnimatorListener {
    final AnimLoadFooterView view;

    DotAlphaResetListener(AnimLoadFooterView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.dot1Paint.setAlpha(0);
        view.dot2Paint.setAlpha(0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator.cancel also calls onAnimationEnd, so cancelling on hide leaves both dots
        // transparent; with infinite repeat, that is how end is reached.
        view.dot1Paint.setAlpha(0);
        view.dot2Paint.setAlpha(0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
