/*
 * Requests SaaS user info over the messenger and hands the answer to a caller-supplied callback.
 * handleEvent stores the callback and sends message 401. sendMessage registers this object for
 * that code before sending, so the reply with the same code arrives in onReceiveMessage, which
 * reads the saas_user_info key, keeps the result and calls the stored callback.
 */
package com.meizu.minigame.sdk.saas;

import android.os.Bundle;
import android.os.Message;

import com.meizu.minigame.sdk.common.messenger.MessageListener;
import com.meizu.minigame.sdk.common.messenger.MessengerManager;
import com.meizu.play.quickgame.bean.SaasUserInfo;
import com.meizu.play.quickgame.utils.Utils;

public class SaasProviderImpl implements SaasEventHandler, MessageListener {

    private static final String TAG = "SaasProviderImpl";

    private SaasUserInfo userInfo;

    private UserInfoCallback callback;

    public void sendMessage(int msgId, Bundle data) {
        Utils.log(TAG, "sendMessage flag =" + msgId);
        Message msg = Message.obtain(null, msgId, 0, 0);
        msg.setData(data);
        MessengerManager.getInstance().registerListener(msgId, this);
        MessengerManager.getInstance().send(msg);
    }

    @Override
    public void handleEvent(UserInfoCallback callback) {
        // Only one callback is held, so a second request sent before the first reply replaces it,
        // and the newest callback receives the reply.
        this.callback = callback;
        Bundle data = new Bundle();
        // 401: async account request
        sendMessage(401, data);

    }


    @Override
    public void onReceiveMessage(Message msg) {
        Utils.log(TAG, "onReceiveMessage msg =" + msg.what);
        switch (msg.what) {
            case 401:
                userInfo = (SaasUserInfo) msg.getData().getSerializable("saas_user_info");
                Utils.log(TAG, "onReceiveMessage mSaasUserInfo  =" + userInfo);
                if (callback!=null){
                    callback.onUserInfoReceived(userInfo);
                }

                break;

        }
    }
}
