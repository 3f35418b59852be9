package com.meizu.minigame.sdk.app.impl.aaf;

import android.os.IBinder;

class AafDeathRecipient implements IBinder.DeathRecipient {
    final AafManager manager;

    AafDeathRecipient(AafManager manager) {
        this.manager = manager;
    }

    @Override
    public void binderDied() {
        // Resets the bound and connecting flags through the regular disconnect path before
        // rebinding.
        manager.connection.onServiceDisconnected(null);
        manager.bindService();
    }
}
