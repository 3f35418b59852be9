/*
 * Process-wide singleton that sends Message objects to a service through a Messenger and routes
 * replies to listeners keyed by msg.what. getInstance returns null until init has run. The first
 * send while disconnected starts a bind and queues the message. BoundServiceConnection flushes
 * that queue once connected, and ServiceDeathRecipient rebinds if the service process dies. The
 * connected, binding and unbinding flags are package-visible so those two classes can update them
 * together.
 */
package com.meizu.minigame.sdk.common.messenger;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.meizu.minigame.sdk.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class MessengerManager {
    private Context context;

    /**
     * volatile lets the double-checked locking in init publish a fully built instance to other
     * threads.
     */
    private static volatile MessengerManager instance = null;

    boolean connected = false;
    boolean binding = false;
    boolean unbinding = false;
    Messenger serviceMessenger;
    ServiceConnection serviceConnection;

    final IBinder.DeathRecipient deathRecipient;
    private Messenger replyMessenger;
    private ReplyHandler handler;
    /**
     * Messages sent before the connection exists. Vector synchronizes add and clear between the
     * sending thread and the connection callback.
     */
    Vector<Message> pendingMessages = new Vector();

    /**
     * Holds one listener per message type. Registering the same type again replaces the earlier
     * listener. The reference is weak, so a listener nothing else holds is skipped at dispatch.
     */
    private Map<Integer, WeakReference<MessageListener>> listeners = new ConcurrentHashMap();

    public static MessengerManager getInstance() { return instance;}

    public static void init(Context context) {
        if (instance == null) {
            synchronized (MessengerManager.class){
                if (instance == null) {
                    instance = new MessengerManager(context);
                }
            }
        }
    }

    /**
     * Binds by action, limited to this app's own package, so the service must be declared in the
     * same application under that action. BIND_AUTO_CREATE creates it if it is not running.
     */
    final void bind() {
        Intent intent = new Intent();
        intent.setAction("saas.messenger.EVENT");
        intent.setPackage(context.getApplicationContext().getPackageName());
        if (context != null) {
            context.bindService(intent, getServiceConnection(), Context.BIND_AUTO_CREATE);
        }
    }
    private ServiceConnection getServiceConnection() {
        if (serviceConnection == null) {
            serviceConnection = new BoundServiceConnection(this);
        }
        return serviceConnection;
    }
    /**
     * Unbinds only when connected and not already unbinding, so repeated clear calls do not call
     * unbindService twice.
     */
    private void unbind() {
        if (this.context != null && this.serviceConnection != null && this.connected && !this.unbinding) {
            this.unbinding = true;
            this.context.unbindService(serviceConnection);
        }

    }

    private MessengerManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to the Context passed
        // to init.
        this.context = context.getApplicationContext();
        this.handler = new ReplyHandler(listeners);
        this.replyMessenger = new Messenger(handler);
        this.deathRecipient = new ServiceDeathRecipient(this);
    }

    public void registerListener(int msgType, MessageListener listener) {
        WeakReference<MessageListener> reference = new WeakReference<>(listener);
        listeners.put(msgType, reference);
    }

    /**
     * Sets replyTo so the service can answer through ReplyHandler. Example: the first call while
     * disconnected sets binding, calls bind and queues the message. A second call before the
     * connection only queues, and both are sent in order when onServiceConnected runs.
     */
    public void send(Message msg) {

        if (replyMessenger != null) {
            msg.replyTo = replyMessenger;
        }
        if (!connected) {
            // Checking and setting binding under the lock stops two threads from both seeing false
            // and binding twice.
            synchronized (MessengerManager.class) {
                if (!binding){
                    binding = true;
                    bind();
                }
                pendingMessages.add(msg);
            }
        } else if (serviceMessenger != null) {
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                Logger.e("LocalMessagerManager", "send remote message failed", e);
            }
        } else {
            Logger.e( "LocalMessagerManager", "send remote message failed because of null pointer");
        }
    }

    /**
     * Drops all listeners and queued messages before unbinding, so no reply or late flush reaches
     * an old listener.
     */
    public void clear() {
        if (listeners != null) {
            listeners.clear();
        }
        if (pendingMessages != null) {
            pendingMessages.clear();
        }
        unbind();
    }

    /**
     * Runs on the main looper, so every listener callback happens on the main thread. The listener
     * map is held weakly.
     */
    private static class ReplyHandler extends Handler {
        private WeakReference<Map<Integer, WeakReference<MessageListener>>> listenerMap;


        ReplyHandler(Map<Integer, WeakReference<MessageListener>> map) {
            super(Looper.getMainLooper());
            this.listenerMap = new WeakReference(map);
        }

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            if (listenerMap != null && listenerMap.get() != null) {
                WeakReference<MessageListener> reference = listenerMap.get().get(type);
                if (reference != null && reference.get() != null) {
                    reference.get().onReceiveMessage(msg);
                }
            }
        }
    }
}
