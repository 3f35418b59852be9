/*
 * Connects network state to the game script. The constructor registers a connectivity broadcast
 * receiver at once, but broadcasts reach the script only after the game sends
 * onNetworkStatusChange or setNetWorkListener, which set registeredByGame. getNetworkType requests
 * are posted to the GL thread as a NetworkTypeTask that calls back into onNetworkTypeSuccess or
 * onNetworkTypeError. Change notifications go out through NetworkChangeTask. destroy clears the
 * flag and unregisters the receiver.
 */
package com.meizu.play.quickgame.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meizu.play.quickgame.event.TextEvent;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.network.NetworkUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenHelper extends BaseHelper {
    /**
     * Package-private so that NetworkTypeTask can reach getApplication.
     */
    final Activity activity;
    private NetWorkReceiver receiver;
    /**
     * Written by the MAIN-thread subscriber and read in onReceive, which also runs on the main
     * thread for a receiver registered without a handler.
     */
    private boolean registeredByGame;

    public ScreenHelper(Activity activity) {
        this.activity = activity;
        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        receiver = new NetWorkReceiver();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        activity.registerReceiver(receiver, filter);
    }

    private class NetWorkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Utils.log("NetworkHelper", "onReceive NetWorkReceiver mHasRegisterByGame =" + registeredByGame);
            if (registeredByGame) {
                boolean isAvailable = NetworkUtils.isNetworkAvailable(context);
                sendNetworkChange(isAvailable);
            }
        }
    }

    /**
     * Sends fail and then complete, both with the same errMsg object. When called from
     * NetworkTypeTask it runs on the GL thread.
     */
    void onNetworkTypeError(String errMsg) {
        JSONObject object = new JSONObject();
        try {
                object.put("errMsg", errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxJavascriptJavaBridge.evalString("Meizu.getNetworkType_fail("+object.toString() +")");
        Cocos2dxJavascriptJavaBridge.evalString("Meizu.getNetworkType_complete("+object.toString() +")");
    }

    private void sendNetworkChange(boolean connected) {
        // The type is read on the receiver's thread before posting, so the script gets the type at
        // the moment of the broadcast.
        String networkType = NetworkUtils.getNetworkTypeName(activity.getApplication());
        ((Cocos2dxActivity) activity).runOnGLThread(new NetworkChangeTask(this, connected, networkType));
    }

    /**
     * Sends success and then complete with the same payload. A JSONException thrown here is caught
     * by NetworkTypeTask and becomes the error callbacks.
     */
    final void onNetworkTypeSuccess(String result) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("networkType", result);
        Cocos2dxJavascriptJavaBridge.evalString("Meizu.getNetworkType_success("+object.toString() +")");
        Cocos2dxJavascriptJavaBridge.evalString("Meizu.getNetworkType_complete("+object.toString() +")");
    }

    @Override
    public void destroy() {
        super.destroy();
        Utils.log("NetworkHelper", "destroy");
        // Clearing the flag first stops any broadcast that is still delivered from being
        // forwarded.
        registeredByGame = false;
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNetWorkEvent(TextEvent textEvent) {
        Utils.log("NetworkHelper", "onGetNetWorkEvent");
        int event = -1;
        // A null value throws NullPointerException here. Cases 1 and 2 only turn forwarding on; in
        // the code shown, only destroy turns it off.
        switch (textEvent.getValue()) {
            case "getNetworkType":
                event = 0;
                break;
            case "onNetworkStatusChange":
                event = 1;
                break;
            case "setNetWorkListener":
                event = 2;
                break;
            default:
                break;
        }
        switch (event){
            case 0:
                NetworkTypeTask networkTypeTask = new NetworkTypeTask(this);
                ((Cocos2dxActivity) activity).runOnGLThread(networkTypeTask);
                break;
            case 1:
            case 2:
                registeredByGame = true;
                break;
            default:
                break;
        }
    }
}
