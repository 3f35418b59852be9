/*
 * Passes game activity lifecycle events on through MessengerManager as codes 500 (create), 501
 * (start), 502 (loaded) and 503 (stop). attach has to run first, because onCreate, onStart and
 * onDestroy return early when no activity is attached or it has been collected; onLoaded and
 * onStop send regardless. onCreate initialises the messenger that later sends use, and onDestroy
 * clears it.
 */
package com.meizu.minigame.sdk.providers.lifecycle;

import android.app.Activity;
import android.os.Message;

import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.app.impl.aaf.AafManager;
import com.meizu.minigame.sdk.common.messenger.MessengerManager;
import com.meizu.minigame.sdk.shortcut.LifecycleCallback;
import com.meizu.minigame.sdk.statistics.StatisticsManager;
import com.meizu.play.quickgame.utils.Utils;

import java.lang.ref.WeakReference;

public class LifecycleProviderImpl implements LifecycleCallback {

    /**
     * Held weakly so this callback does not keep a finished activity alive.
     */
    private WeakReference<Activity> activityRef;

    private Activity getActivity() {
        if(activityRef==null){
            return null;
        }
        Activity activity = activityRef.get();
        if(activity==null){
            return null;
        }
        return activity;
    }

    public void sendMessage(int eventCode){
        Utils.log("LifeCyclerProviderImpl","sendMessage flag ="+eventCode);
        Message msg = Message.obtain(null, eventCode, 0, 0);
        MessengerManager.getInstance().send(msg);
    }

    @Override
    public void attach(Activity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onCreate() {
        Activity activity = getActivity();
        if(activity==null){
            return;
        }

        MessengerManager.init(activity.getApplicationContext());
        sendMessage(500);
    }

    @Override
    public void onDestroy() {
        Activity activity = getActivity();
        if(activity==null){
            return;
        }

        MessengerManager.getInstance().clear();
        AafManager.getInstance().unbind();
        com.meizu.minigame.sdk.runtime.common.shortcut.InternalIpcManager.getInstance().init();
    }

    @Override
    public void onLoaded() {
        sendMessage(502);
    }

    @Override
    public void onStart() {
        // The cast requires the attached activity to be a GameActivity; any other type throws
        // ClassCastException.
        GameActivity activity = (GameActivity)getActivity();
        if(activity==null){
            return;
        }
        String packageName = activity.getPackage();
        StatisticsManager.getInstance().reportDsStart(packageName);
        sendMessage(501);
    }

    @Override
    public void onStop() {
        sendMessage(503);
    }

}
