/*
 * Holds the binding result for MessengerManager. On connect it stores the service Messenger, sets
 * the manager's shared flags to connected, watches the binder for death and sends the messages
 * queued before the connection existed. On disconnect it clears the Messenger and flags, so the
 * next send starts a new bind.
 */
package com.meizu.minigame.sdk.common.messenger;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.minigame.sdk.utils.Logger;

class BoundServiceConnection implements ServiceConnection {
    final MessengerManager manager;

    BoundServiceConnection(MessengerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.d("LocalMessagerManager", "onServiceConnected UpdateView ServiceConnection onServiceConnected");
        manager.serviceMessenger = new Messenger(binder);
        manager.binding = false;
        manager.connected = true;
        manager.unbinding = false;
        // linkToDeath comes before the flush so ServiceDeathRecipient is armed even if the service
        // dies while queued messages are going out.
        try {
            binder.linkToDeath(manager.deathRecipient, 0);
            // Queued messages go out in the order send added them. A RemoteException ends the loop
            // early, and the finally block still empties the queue, so any messages after the
            // failing one are discarded and not retried.
            for (Message message : manager.pendingMessages) {
                manager.serviceMessenger.send(message);
            }
        } catch (RemoteException e) {
            Logger.e("LocalMessagerManager", "linkToDeath or send remote message failed",  e);
        } finally {
            manager.pendingMessages.clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.serviceMessenger = null;
        manager.binding = false;
        manager.connected = false;
        manager.unbinding = false;
    }
}
