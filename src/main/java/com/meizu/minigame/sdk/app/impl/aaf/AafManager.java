package com.meizu.minigame.sdk.app.impl.aaf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.minigame.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public final class AafManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private volatile static AafManager instance;
    final List<AafErrorInfo> pending = new ArrayList<>();
    boolean bound;
    boolean connecting;
    boolean unbinding;
    IBinder.DeathRecipient deathRecipient;
    ServiceConnection connection;
    private Context context;

    private AafManager() {
        context = GameRuntime.getInstance().getContext().getApplicationContext();
        deathRecipient = new AafDeathRecipient(this);
        connection = new AafServiceConnection(this);
        bindService();
    }

    public static AafManager getInstance() {
        if (instance == null) {
            synchronized (AafManager.class) {
                if (instance == null) {
                    instance = new AafManager();
                }
            }
        }
        return instance;
    }

    /**
     * connecting is set before the bind call and reset when bindService returns false, so a later
     * addPending can retry.
     */
    final void bindService() {
        if (context == null) {
            return;
        }
        Logger.d("AAFManager", "bind aaf service");
        connecting = true;
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.meizu.flyme.alphatravel", "com.meizu.testdev.mca.service.QuickAppStatusAidlService");
        intent.setComponent(cn);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connecting = false;
        }
    }

    public void unbind() {
        if (context == null || connection == null || !bound || unbinding) {
            Logger.e("AAFManager", "unbindService aafs service error, check context or serviceConnection");
        } else {
            unbinding = true;
            context.unbindService(connection);
        }
        // Queued records are dropped whether or not the unbind was issued.
        if (pending != null) {
            synchronized (pending) {
                pending.clear();
            }
        }
    }

    /**
     * Records are queued only while not bound, and a bind is started if none is in progress.
     */
    public void addPending(AafErrorInfo errorInfo) {
        if (!bound) {
            synchronized (pending) {
                pending.add(errorInfo);
                Logger.d("AAFManager", "service not connected, save current info");
                if (!connecting) {
                    bindService();
                }
            }
        }
    }
}
