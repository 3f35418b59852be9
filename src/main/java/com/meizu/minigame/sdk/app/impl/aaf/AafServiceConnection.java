package com.meizu.minigame.sdk.app.impl.aaf;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meizu.minigame.sdk.utils.Logger;

class AafServiceConnection implements ServiceConnection {
    final AafManager manager;

    AafServiceConnection(AafManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName componentName,
                                   IBinder iBinder) {
        Logger.d("AAFManager", "onServiceConnected");
        manager.bound = true;
        manager.connecting = false;
        manager.unbinding = false;
        try {
            // Linking lets AafDeathRecipient rebind if the remote process dies; a RemoteException
            // here is only logged, and the connection stays marked bound.
            iBinder.linkToDeath(manager.deathRecipient, 0);
        } catch (RemoteException e) {
            Logger.e("AAFManager", "linkToDeath", e);
        }
        for (AafErrorInfo errorInfo : manager.pending) {
            manager.addPending(errorInfo);
        }
        manager.pending.clear();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Logger.d("AAFManager", "onServiceDisconnected");
        manager.bound = false;
        manager.connecting = false;
        manager.unbinding = false;
    }
}
