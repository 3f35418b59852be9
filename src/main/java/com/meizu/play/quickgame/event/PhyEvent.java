/*
 * Event carrying an action string fixed at construction plus the inherited tag; toString shows
 * only the action, not the tag.
 */
package com.meizu.play.quickgame.event;

public class PhyEvent extends BaseEvent {

    private String action;

    public PhyEvent(String action) {
        this.action = action;
    }

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "PhyEvent{" +
                "action='" + action + '\'' +
                '}';
    }
}
