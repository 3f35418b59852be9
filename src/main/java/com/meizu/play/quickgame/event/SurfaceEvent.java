/*
 * Tagged event describing a surface size with an optional scale or per-axis density. Each sizing
 * constructor sets width and height plus at most one extra group, either scale or densityX and
 * densityY. Fields a constructor does not set stay 0, so a reader cannot tell an unset scale or
 * density from a zero one.
 */
package com.meizu.play.quickgame.event;

public class SurfaceEvent extends BaseEvent {

    private int width;
    private int height;
    private float scale;
    private float densityX;
    private float densityY;

    public SurfaceEvent() {
    }

    public SurfaceEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public SurfaceEvent(int width, int height, float scale) {
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    public SurfaceEvent(int width, int height, float densityX, float densityY) {
        this.densityX = densityX;
        this.densityY = densityY;
        this.width = width;
        this.height = height;
    }

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public int getHeight() {
        return height;
    }

    public float getScale() {
        return scale;
    }

    public float getDensityY() {
        return densityY;
    }

    public float getDensityX() {
        return densityX;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        // Prints the tag under the label api and leaves out densityX and densityY.
        return "SurfaceEvent{" +
                "width=" + width +
                ", height=" + height +
                ", scale=" + scale +
                ", api=" + getTag() +
                '}';
    }
}
