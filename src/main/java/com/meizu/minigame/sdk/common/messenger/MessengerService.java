/*
 * Bound service that receives Messages from MessengerManager clients and hands each one to a
 * listener chosen by msg.what. The handler uses its no-argument constructor, so it is tied to the
 * looper of the thread that creates the service.
 */
package com.meizu.minigame.sdk.common.messenger;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import androidx.annotation.Nullable;

import com.meizu.minigame.sdk.providers.statistics.StatisticsMessageReceiver;
import com.meizu.minigame.sdk.saas.Listener.SaasSdkMessageListener;

public class MessengerService extends Service {

    private final Messenger messenger = new Messenger(new MessengerHandler());

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        Log.d("MessengerService", "MessengerService onBind");
        // Every bind gets the same binder, so all clients share one handler.
        return messenger.getBinder();
    }

    public static class MessengerHandler extends Handler {
        public MessengerHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            MessageListener listener = null;
            Log.d("MessengerService", "MessengerService  handleMessage msg=" + msg);
            if (msg == null) {
                return;
            }
            // Types 300 to 302 go to the statistics receiver, and 401 and 500 to 503 go to the
            // SaaS SDK listener. Types 100 to 103, 200 and any other value leave listener null, so
            // the message is only logged.
            switch (msg.what) {
                case 100:
                case 101:
                case 102:
                case 103:
                    break;
                case 200:
                    break;
                case 300:
                case 301:
                case 302:
                    listener = StatisticsMessageReceiver.getInstance();
                    break;
                case 401:
                    listener = SaasSdkMessageListener.getInstance();
                    break;
                case 500:
                case 501:
                case 502:
                case 503:
                    listener = SaasSdkMessageListener.getInstance();
                    break;

            }
            if (listener != null) {
                listener.onReceiveMessage(msg);
            }
        }
    }
}
