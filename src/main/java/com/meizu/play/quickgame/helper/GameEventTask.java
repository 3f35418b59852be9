/*
 * Runnable that reports completion, with an empty payload, to the JavaScript callback registered
 * under the event's tag.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.event.PhyEvent;

class GameEventTask implements Runnable {
    final VibrateHelper owner;
    final PhyEvent event;

    GameEventTask(VibrateHelper owner, PhyEvent event) {
        this.owner = owner;
        this.event = event;
    }

    public void run() {
        JsCallbacks.dispatchComplete(this.event.getTag(), "");
    }
}
