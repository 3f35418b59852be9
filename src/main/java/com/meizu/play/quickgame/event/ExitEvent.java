/*
 * Tag-only exit event; setTag delegates to BaseEvent and returns this.
 */
package com.meizu.play.quickgame.event;

public class ExitEvent extends BaseEvent {

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

}
