/*
 * Reports a list of file names to the script side under the event's tag. A non-empty array is sent
 * as success in the form {"files": [...]}, while a null or empty array sends fail with a fixed
 * message. A JSON error sends fail with the quoted exception text, and complete is dispatched
 * after each of these outcomes.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.event.AppInfoEvent;

import org.json.JSONArray;
import org.json.JSONObject;

class FileListTask implements Runnable {
    final LifecycleHelper owner;
    final String[] files;
    final AppInfoEvent event;

    FileListTask(LifecycleHelper owner, String[] files, AppInfoEvent event) {
        this.owner = owner;
        this.files = files;
        this.event = event;
    }

    @Override
    public void run() {
        if (files != null && files.length > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("files", new JSONArray(files));
                JsCallbacks.dispatchSuccess(event.getTag(), jsonObject.toString());
            } catch (Exception e) {
                JsCallbacks.dispatchFail(event.getTag(), JSONObject.quote(e.toString()));
                e.printStackTrace();
            }
        } else {
            JsCallbacks.dispatchFail(event.getTag(), JSONObject.quote("file is not exist or is not dir"));
        }
        JsCallbacks.dispatchComplete(event.getTag(), "");
    }
}
