/*
 * Tagged event holding an ad id fixed at construction; it keeps its own id field rather than
 * extending IdEvent.
 */
package com.meizu.play.quickgame.event;

public class VideoAdEvent extends BaseEvent {

    private String id;

    public VideoAdEvent(String id) {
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

    @Override
    public String toString() {
        return "VideoAdEvent{" +
                "id='" + id + '\'' +
                '}';
    }
}
