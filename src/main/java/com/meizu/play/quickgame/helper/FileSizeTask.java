/*
 * Looks up a size through FileUtils2.getFileSize, using the event's app id, and reports it under
 * the event's tag. A negative size sends fail with a fixed message, and zero or more sends success
 * as {"size": n}. An exception sends fail with the quoted exception text, and complete follows in
 * each case.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.event.AppInfoEvent;
import com.meizu.play.quickgame.utils.FileUtils2;

import org.json.JSONObject;

class FileSizeTask implements Runnable {
    final LifecycleHelper owner;
    final AppInfoEvent event;

    FileSizeTask(LifecycleHelper owner, AppInfoEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            long fileSize = FileUtils2.getFileSize(event.getAppId());
            if (fileSize < 0L) {
                JsCallbacks.dispatchFail(event.getTag(), JSONObject.quote("file not exist"));
            } else {
                jsonObject.put("size", fileSize);
                JsCallbacks.dispatchSuccess(event.getTag(), jsonObject.toString());
            }
        } catch (Exception e) {
            JsCallbacks.dispatchFail(event.getTag(), JSONObject.quote(e.toString()));
            e.printStackTrace();
        }
        JsCallbacks.dispatchComplete(event.getTag(), "");
    }
}
