/*
 * Serves requests from the game process as a process-wide singleton. Message 401 asks the
 * registered account listener for user info, and 500, 501, 502 and 503 forward create, start,
 * loaded and stop to the registered lifecycle listener. Every message gets a reply through the
 * sender's replyTo messenger, even unknown codes or codes with no listener set. Only a served 401
 * request carries data in that reply. The two setters install the listeners, which are read again
 * on each message.
 */
package com.meizu.minigame.sdk.saas.Listener;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.meizu.minigame.sdk.common.messenger.MessageListener;
import com.meizu.minigame.sdk.providers.statistics.StatisticsMessageReceiver;
import com.meizu.play.quickgame.utils.Utils;

public class SaasSdkMessageListener implements MessageListener {

    private static final String TAG = "SaasSdkMessageListener";

    private static volatile SaasSdkMessageListener sInstance;

    private SaasGameLifeListener mSaasGameLifeListener;

    private SaasAccountListener mSaasAccountListener;

    public static SaasSdkMessageListener getInstance() {
        if (sInstance == null) {
            // Double-checked locking on the volatile field; the lock is the
            // StatisticsMessageReceiver class object, so it is shared with any code that also
            // synchronizes on that class.
            synchronized (StatisticsMessageReceiver.class) {
                if (sInstance == null) {
                    sInstance = new SaasSdkMessageListener();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onReceiveMessage(Message msg) {
        Utils.log(TAG, "onReceiveMessage msg.what =" + msg.what);
        // Built before the switch so lifecycle and unknown messages are still answered, just with
        // an empty bundle.
        Bundle bundle = new Bundle();
        switch (msg.what) {

            // For Saas Sdk Async Account
            case 401:
                if (mSaasAccountListener != null) {
                    // The value goes under saas_user_info even when the listener returns null;
                    // SaasProviderImpl reads this same key on the requesting side.
                    bundle.putSerializable("saas_user_info", mSaasAccountListener.onGetUserInfo());
                    Utils.log(TAG, "MSG_ASYNC_ACCOUNT putSerializable saasUserInfo");
                } else {
                    Utils.logE(TAG, "Error mSaasAccountListener is null");
                }
                break;

            // For game life
            case 500:
                if (mSaasGameLifeListener!=null){
                    mSaasGameLifeListener.onCreate();
                }

                break;

            case 502:
                if (mSaasGameLifeListener!=null){
                    mSaasGameLifeListener.onLoaded();
                }

                break;

            case 501:
                if (mSaasGameLifeListener!=null){
                    mSaasGameLifeListener.onStart();
                }

                break;
            case 503:
                if (mSaasGameLifeListener!=null){
                    mSaasGameLifeListener.onStop();
                }

                break;
            default:
                break;
        }
        replyToClient(msg, bundle);
    }

    // 反馈消息内容给游戏进程调用处
    private void replyToClient(Message originMessage, Bundle bundle) {
        // The copy keeps the request's what code, for example 401, so the reply reaches whatever
        // the client registered for that code; setData then replaces any copied data with the
        // reply bundle.
        Message replyMessage = Message.obtain(originMessage);
        replyMessage.setData(bundle);
        try {
            // 由于调用方要获取到返回消息，所以要传回游戏进程处理返回逻辑
            originMessage.replyTo.send(replyMessage);
            Utils.log(TAG, "replyTo game process replyToClient =" + replyMessage);
        } catch (RemoteException e) {
            Utils.logE(TAG, "replyTo game RemoteException e =" + e);
            e.printStackTrace();
        }
    }

    /**
     * Takes effect from the next message on; with null set, lifecycle messages do nothing but are
     * still answered.
     */
    public void  setGameLifeSdkListener(SaasGameLifeListener gameLifeListener) {
        Utils.log(TAG, "setGameLifeSdkListener saasGameLifeListener =" + gameLifeListener);
        mSaasGameLifeListener=gameLifeListener;
    }

    public void setSaasAccountListener(SaasAccountListener saasAccountListener) {
        Utils.log(TAG, " SaasAccountListener =" + saasAccountListener);
        mSaasAccountListener = saasAccountListener;
    }

}
