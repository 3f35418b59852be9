/*
 * Runnable that reports failure, with an empty payload, to the JavaScript callback registered
 * under the event's tag.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.event.PhyEvent;

class ErrorEventTask implements Runnable {
    final VibrateHelper owner;
    final PhyEvent event;

    ErrorEventTask(VibrateHelper owner, PhyEvent event) {
        this.owner = owner;
        this.event = event;
    }

    public void run() {
        JsCallbacks.dispatchFail(this.event.getTag(), "");
    }
}
