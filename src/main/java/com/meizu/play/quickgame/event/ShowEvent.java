/*
 * Id-only event; all of its state comes from IdEvent.
 */
package com.meizu.play.quickgame.event;

public class ShowEvent extends IdEvent {
    
    public ShowEvent(String id) {
        super(id);
    }

}
