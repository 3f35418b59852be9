/*
 * Tracks two device scene states, charging and high power, from two broadcast actions and passes
 * each change to registered listeners. One shared instance is built on the first getInstance call,
 * and its constructor registers the receiver. The receiver writes the two flags and then notifies
 * every listener. addListener reads the same flags to give a new listener the current state at
 * once.
 */
package com.meizu.statsapp.core.scene.watch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meizu.minigame.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class WatchEnvironment {
    
    private static WatchEnvironment instance;
    private Context context;
    private List<Listener> listeners;
    /**
     * Stays false until the first low-power broadcast arrives, so a listener added earlier is told
     * false.
     */
    private boolean highPower;
    private boolean charging;
    
    /**
     * Double-checked creation; the context matters only on the first call, and later calls return
     * the existing instance whatever context they pass.
     */
    public static WatchEnvironment getInstance(Context context) {
        if (WatchEnvironment.instance == null) {
            synchronized (WatchEnvironment.class) {
                if (WatchEnvironment.instance == null) {
                    WatchEnvironment.instance = new WatchEnvironment(context);
                }
            }
        }
        return WatchEnvironment.instance;
    }
    
    WatchEnvironment(Context context) {
        super();
        this.context = context;
        this.listeners = new ArrayList<WatchEnvironment.Listener>();
        SceneReceiver receiver = new SceneReceiver();
        try {
            context.unregisterReceiver(receiver);
        }
        catch (Exception ex) {
            // the receiver may not be registered, ignore this
        }
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.meizu.scene.low_power");
        filter.addAction("com.meizu.scene.charging");
        try {
            context.registerReceiver(receiver, filter);
        }
        catch (Exception e) {
            Logger.e("WatchEnvironmentReceiver", "Exception: " + e.toString() + " - Cause: " + e.getCause());
        }
    }
    
    /**
     * Notifies a single listener; used only when one is added, while notifyListeners covers
     * broadcasts.
     */
    private void notifyListener(final Listener listener, final String key, final boolean value) {
        if (listener != null) {
            listener.onStateChanged(key, value);
        }
    }
    
    /**
     * A listener added twice sits in the list twice, so it is called twice per broadcast.
     */
    private void notifyListeners(final String key, final boolean value) {
        for (final Listener listener : this.listeners) {
            if (listener != null) {
                listener.onStateChanged(key, value);
            }
        }
    }
    
    // Registers the listener and immediately reports the current states to it.
    public void addListener(final Listener listener) {
        if (this.listeners == null || listener == null) {
            return;
        }
        this.listeners.add(listener);
        // Charging is always reported before high power.
        this.notifyListener(listener, "watch_change_charging", this.charging);
        this.notifyListener(listener, "watch_change_high_power", this.highPower);
    }
    
    private class SceneReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if ("com.meizu.scene.low_power".equals(action)) {
                // A missing extra reads as 0, so it counts as high power.
                final int status = intent.getIntExtra("status", 0);
                // status 0 means the low power scene is off
                boolean highPower = false;
                // Status 0 gives true; any other value, such as 1, gives false.
                if (status == 0) {
                    highPower = true;
                }
                WatchEnvironment.this.highPower = highPower;
                WatchEnvironment.this.notifyListeners("watch_change_high_power", WatchEnvironment.this.highPower);
                Logger.d("WatchEnvironmentReceiver", "ACTION_SCENE_LOW_POWER, status = " + status);
            }
            else if ("com.meizu.scene.charging".equals(action)) {
                // A missing extra reads as 0, which means not charging.
                final int status = intent.getIntExtra("status", 0);
                boolean charging = false;
                // Only status 1 means charging; 0 or 2, for example, give false.
                if (status == 1) {
                    charging = true;
                }
                WatchEnvironment.this.charging = charging;
                WatchEnvironment.this.notifyListeners("watch_change_charging", WatchEnvironment.this.charging);
                Logger.d("WatchEnvironmentReceiver", "ACTION_SCENE_CHARGING, charging = " + (status == 1));
            }
        }
    }
    
    /**
     * Keys are "watch_change_charging" or "watch_change_high_power", each paired with the new flag
     * value.
     */
    public interface Listener
    {
        void onStateChanged(final String key, final boolean value);
    }
}
