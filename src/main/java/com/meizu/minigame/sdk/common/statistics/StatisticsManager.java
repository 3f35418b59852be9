package com.meizu.minigame.sdk.common.statistics;

import android.os.Bundle;
import android.os.Message;

import com.meizu.minigame.sdk.common.messenger.MessengerManager;

import java.util.HashMap;

/**
 * Sends a game's events to the main process, where StatisticsMessageReceiver reports them
 * (message 300). Events sent before MessengerManager is initialised are dropped.
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName, HashMap params) {
        MessengerManager manager = MessengerManager.getInstance();
        if (manager == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 300;
        Bundle data = new Bundle();
        data.putString("intent_extra_event_name", eventName);
        data.putSerializable("intent_extra_event_property", params);
        msg.setData(data);
        manager.send(msg);
    }
}
