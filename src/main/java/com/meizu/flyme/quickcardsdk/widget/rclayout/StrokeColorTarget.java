package com.meizu.flyme.quickcardsdk.widget.rclayout;

/**
 * Marks a view whose stroke color can change at run time.
 */
public interface StrokeColorTarget {
    /**
     * RoundCornerHelper.updateStrokeColor calls this with the color resolved for the view's
     * current state.
     */
    public void setStrokeColor(int color);
}
