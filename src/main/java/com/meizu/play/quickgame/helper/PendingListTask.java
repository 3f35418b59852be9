/*
 * Sends a result under the event's tag. With clearOnly set it reports success with an empty
 * message. Otherwise it reports fail carrying FileUtils2.lastError, serialized by fastjson as a
 * JSON string, then resets that shared field to the empty string. Complete follows in each case.
 */
package com.meizu.play.quickgame.helper;

import com.alibaba.fastjson.JSON;
import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.event.AppInfoEvent;
import com.meizu.play.quickgame.utils.FileUtils2;

class PendingListTask implements Runnable {
    final LifecycleHelper owner;
    final boolean clearOnly;
    final AppInfoEvent event;

    PendingListTask(LifecycleHelper owner, boolean clearOnly, AppInfoEvent event) {
        this.owner = owner;
        this.clearOnly = clearOnly;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            if (clearOnly) {
                JsCallbacks.dispatchSuccess(event.getTag(), "");
            } else {
                JsCallbacks.dispatchFail(event.getTag(), JSON.toJSONString(FileUtils2.lastError));
                // The reset happens only after dispatchFail returns; if that call throws,
                // lastError keeps its text and the catch reports the exception instead.
                FileUtils2.lastError = "";
            }
        } catch (Exception e) {
            JsCallbacks.dispatchFail(event.getTag(), JSON.toJSONString(e.toString()));
            e.printStackTrace();
        }
        JsCallbacks.dispatchComplete(event.getTag(), "");
    }
}
