/*
 * Tagged event whose value is set only by a constructor and whose keep-on flag is set afterwards.
 * The no-argument constructor leaves value at 0.0 and keepOn false.
 */
package com.meizu.play.quickgame.event;

/**
 * Holds a screen value and whether the screen is kept on.
 *
 */
public class ScreenEvent extends BaseEvent {

    private float value;
    private boolean keepOn;

    public ScreenEvent() {
    }

    public ScreenEvent(float value) {
        this.value = value;
    }

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    /**
     * setKeepOn returns void, so it cannot be chained after the constructor.
     */
    public void setKeepOn(boolean keepOn) {
        this.keepOn = keepOn;
    }

    public float getValue() {
        return value;
    }

    public boolean isKeepOn() {
        return keepOn;
    }

    @Override
    public String toString() {
        return "ScreenEvent{" +
                "value=" + value +
                ", isKeepOn=" + keepOn +
                '}';
    }
}
