package com.meizu.flyme.quickcardsdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The list footer's loading text: the text with bouncing dots while loading, the error message
 * after a failure.
 */
public class LoadingTextView extends AppCompatTextView {

    private String loadText = "";
    /**
     * The error message; while it is set, no loading animation runs.
     */
    private String errorStatus;
    /**
     * The error image type; 0 shows no image.
     */
    private int errorBitmapType;
    private ValueAnimator dotAnimator;

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setLoadText(String loadText) {
        this.loadText = loadText;
        if (errorStatus == null) {
            setText(loadText);
        }
    }

    public void setLoadingTextColor(int textColor) {
        setTextColor(textColor);
    }

    public void setTextPaintSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setErrorBitmapType(int type) {
        this.errorBitmapType = type;
    }

    /**
     * Shows the error message and stops the loading animation.
     */
    public void setErrorStatus(String status) {
        this.errorStatus = status;
        stopLoading();
        setText(status);
    }

    /**
     * Shows the loading state again.
     */
    private void startLoading() {
        errorStatus = null;
        setText(loadText);
        if (dotAnimator == null) {
            dotAnimator = ValueAnimator.ofInt(0, 3);
            dotAnimator.setDuration(1200);
            dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotAnimator.addUpdateListener(animation -> {
                if (errorStatus == null) {
                    // The trailing ellipsis becomes one to three bouncing dots.
                    int dots = 1 + (int) animation.getAnimatedValue() % 3;
                    StringBuilder text = new StringBuilder(loadText.replaceAll("[.…]+$", ""));
                    for (int i = 0; i < dots; i++) {
                        text.append('.');
                    }
                    setText(text);
                }
            });
        }
        if (!dotAnimator.isRunning()) {
            dotAnimator.start();
        }
    }

    public void stopLoading() {
        if (dotAnimator != null) {
            dotAnimator.cancel();
        }
    }

    public void release() {
        stopLoading();
        if (dotAnimator != null) {
            dotAnimator.removeAllUpdateListeners();
            dotAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            startLoading();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each time it is shown again it goes back to the loading state.
        if (visibility == View.VISIBLE && isShown() && isAttachedToWindow()) {
            startLoading();
        } else if (visibility != View.VISIBLE) {
            stopLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }
}
