/*
 * When the bound service's process dies, resets the manager through the normal disconnect path,
 * then starts a new bind unless one is already in progress.
 */
package com.meizu.minigame.sdk.common.messenger;

import android.os.IBinder;

class ServiceDeathRecipient implements IBinder.DeathRecipient {
    final MessengerManager manager;

    ServiceDeathRecipient(MessengerManager manager) {
        this.manager = manager;
    }

    @Override
    public void binderDied() {
        manager.serviceConnection.onServiceDisconnected(null);
        if (!manager.binding && !manager.connected) {
            manager.bind();
        }
    }
}
