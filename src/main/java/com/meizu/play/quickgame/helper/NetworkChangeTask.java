/*
 * Runnable that builds an isConnected and netWorkType JSON object and evaluates a JavaScript
 * onNetWorkChange call with it on the thread that runs it, which ScreenHelper sets to the GL
 * thread.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

class NetworkChangeTask implements Runnable {
    final ScreenHelper owner;
    final boolean connected;
    final String networkType;

    NetworkChangeTask(ScreenHelper owner, boolean connected, String networkType) {
        this.owner = owner;
        this.connected = connected;
        this.networkType = networkType;
    }
    @Override
    public void run() {
        JSONObject object = new JSONObject();
        try {
            object.put("isConnected", connected);
            object.put("netWorkType", networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is pasted in as a literal argument. If a put failed, the object sent holds
        // only the fields added before the failure.
        String jsEvalString = "Meizu.onNetWorkChange(" + object.toString() + ")";
        Utils.log("NetworkHelper", "onGetNetWorkInfo: jsEvalString = " + jsEvalString);
        Cocos2dxJavascriptJavaBridge.evalString(jsEvalString);
    }
}
