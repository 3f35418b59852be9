package com.meizu.flyme.quickcardsdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 底部加载文字：加载中显示文字和跳动的点，出错时显示错误信息
 */
public class LoadingTextView extends AppCompatTextView {

    private String loadText = "";
    /**
     * 错误信息，非空时不再显示加载动画
     */
    private String errorStatus;
    /**
     * 错误图片类型，0为不显示图片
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
     * 显示错误信息并停止加载动画
     */
    public void setErrorStatus(String status) {
        this.errorStatus = status;
        stopLoading();
        setText(status);
    }

    /**
     * 重新显示加载中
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
                    // 文字末尾的省略号换成一到三个跳动的点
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
        // 每次重新显示都回到加载中状态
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
