/*
 * Reports a string result to the script side under the event's tag. Null or empty data sends fail
 * with an empty message, and other data sends success as {"data": ...}. A thrown exception sends
 * fail with the quoted exception text, and complete is dispatched after whichever outcome
 * occurred.
 */
package com.meizu.play.quickgame.helper;

import android.text.TextUtils;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.event.AppInfoEvent;

import org.json.JSONObject;

class DataCallbackTask implements Runnable {
    final LifecycleHelper owner;
    final String data;
    final AppInfoEvent event;

    DataCallbackTask(LifecycleHelper owner, String data, AppInfoEvent event) {
        this.owner = owner;
        this.data = data;
        this.event = event;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (TextUtils.isEmpty(data)) {
                JsCallbacks.dispatchFail(event.getTag(), "");
            } else {
                jsonObject.put("data", data);
                JsCallbacks.dispatchSuccess(event.getTag(), jsonObject.toString());
            }
        } catch (Exception e) {
            JsCallbacks.dispatchFail(event.getTag(), JSONObject.quote(e.toString()));
            e.printStackTrace();
        }
        JsCallbacks.dispatchComplete(event.getTag(), "");
    }
}
