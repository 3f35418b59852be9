/*
 * FrameLayout that, during measurement, replaces any dimension whose layout param is WRAP_CONTENT
 * with the static defaultWidth or defaultHeight, keeping the parent's spec size for the other
 * dimension. It also carries a placeId value.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 游戏面板容器，为保证处于容器内的子视图显示完整，当设置LayoutParam.width == FrameLayout.LayoutParams#WRAP_CONTENT时，
 * 需要根据Panel的形状及建议的尺寸（可能会和子视图不同）在布局文件或者代码中修改LayoutParam避免显示不全。
 */
public class GamePanelView extends FrameLayout {

    /**
     * Static, so changing either default affects every instance measured afterwards.
     */
    public static int defaultWidth = 1000;
    public static int defaultHeight = 1000;

    private long placeId;

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    /*提供一个默认构造器*/
    protected GamePanelView() {
        super(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = defaultWidth;
        final int height = defaultHeight;

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Example: width WRAP_CONTENT and height MATCH_PARENT with a height spec of 800 measure as
        // 1000 by 800; when neither wraps, the size from super.onMeasure stands.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT &&
                layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            setMeasuredDimension(width, height);
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(width, specHeightSize);
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(specWidthSize, height);
        }
    }
}
