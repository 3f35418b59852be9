/*
 * Forwards each frame of a float ValueAnimator to a CustomCircleProgressBar, storing the frame
 * value in its animatedValue field and asking the bar to redraw.
 */
package com.meizu.play.quickgame.widget;

import android.animation.ValueAnimator;

class CircleProgressListener implements ValueAnimator.AnimatorUpdateListener{
    CircleProgressListener(CustomCircleProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }

    final CustomCircleProgressBar progressBar;
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        progressBar.animatedValue = (Float) valueAnimator.getAnimatedValue();
        progressBar.postInvalidate();
    }
}
