/*
 * Event identified only by an id, which IdEvent stores.
 */
package com.meizu.play.quickgame.event;

public class AudioEvent extends IdEvent{

    public AudioEvent(String id) {
        super(id);
    }

}
