/*
 * Holds an optional tag; the package-private constructor limits subclassing to this package.
 */
package com.meizu.play.quickgame.event;

public class BaseEvent {

    private String tag;

    BaseEvent() {
    }

    public BaseEvent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }
}
