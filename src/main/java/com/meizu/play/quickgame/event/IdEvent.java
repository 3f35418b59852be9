/*
 * Base for events keyed by an id string fixed at construction; subclasses add their own payloads.
 */
package com.meizu.play.quickgame.event;

public class IdEvent extends BaseEvent {

    private String id;

    public IdEvent(String id) {
        this.id = id;
    }

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public String getId() {
        return id;
    }
}
