/*
 * Event carrying an accelerometer enable flag fixed at construction and a type set afterwards;
 * setTag is overridden only to return this instance.
 */
package com.meizu.play.quickgame.event;

/**
 * Describe the accelerometer event, contains the type and the enable flag.
 *
 *
 */
public class AccelerometerEvent extends BaseEvent {

    /**
     * type stays 0 until setType is called.
     */
    private int type;
    private boolean enable;

    public AccelerometerEvent(boolean enable) {
        this.enable = enable;
    }

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    public boolean isEnable() {
        return enable;
    }

    @Override
    public String toString() {
        return "AccelerometerEvent{" +
                "type=" + type +
                ", enable=" + enable +
                '}';
    }
}
