/*
 * Stacks every child over the whole frame and keeps an inner FillView in front of them;
 * setProgress takes a fill level from 0 to 100, stores it as a fraction and has the fill view
 * redraw.
 */
package com.meizu.play.quickgame.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class FillProgressBar extends FrameLayout{
    private float progress;
    private FillView fillView;
    private View contentView;
    private int cornerSize;

    protected FillProgressBar() {
        super(null);
    }

    public View getContentView() {
        // Without an explicit content view, the child at index 1 is taken and cached once at least
        // two children exist.
        if (contentView == null && getChildCount() > 1) {
            contentView = getChildAt(1);
        }
        return contentView;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Moving fillView to the end of the child list draws it above the others; every child is
        // then laid out to the full frame size.
        fillView.bringToFront();
        int count = getChildCount();
        for(int i = 0; i < count; ++i){
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
    }

    public void setProgress(int fillLevel) {
        // For example 45 gives progress 0.45.
        this.progress = (float)fillLevel / 100.0F;
        this.fillView.setFillLevel((float)fillLevel);
        this.fillView.postInvalidate();
    }
    private class FillView extends View{

        FillView(Context context) {
            super(context);
        }

        public void setFillLevel(float fillLevel) {
            invalidate();
        }
    }
}
