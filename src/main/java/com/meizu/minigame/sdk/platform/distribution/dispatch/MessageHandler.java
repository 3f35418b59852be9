/*
 * Runs on the looper the handler is bound to and forwards queued messages to the owning
 * DistributionManager's static handlers.
 */
package com.meizu.minigame.sdk.platform.distribution.dispatch;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class MessageHandler extends Handler {
    final DistributionManager owner;

    MessageHandler(DistributionManager distributionManager) {
        owner = distributionManager;
    }

    @Override
    public void handleMessage(Message message) {
        // what 0 carries an app list and what 1 carries an AppStateEvent in obj; the cast depends
        // on that pairing, and unknown codes are dropped.
        switch (message.what) {
            case 0:
                DistributionManager.handleAppList(owner, (List) message.obj);
                return;
            case 1:
                DistributionManager.handleAppStateEvent(owner, (AppStateEvent) message.obj);
                return;
            default:
                return;
        }
    }
}
