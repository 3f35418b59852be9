/*
 * Holds the current synced user and answers the SDK's user info requests with it; creating one
 * registers it as the global account listener, and onGetUserInfo returns null until setUserInfo is
 * called.
 */
package com.meizu.minigame.sdk.saas;

import android.content.Context;

import com.meizu.minigame.sdk.saas.Listener.SaasAccountListener;
import com.meizu.minigame.sdk.saas.Listener.SaasSdkMessageListener;
import com.meizu.play.quickgame.bean.SaasUserInfo;

public class SaasAccountHolder implements SaasAccountListener {

    private SaasUserInfo userInfo;

    private final Context context;

    public SaasAccountHolder(Context context) {
        this.context = context;
        SaasSdkMessageListener.getInstance().setSaasAccountListener(this);
    }

    public void setUserInfo(SaasUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public SaasUserInfo onGetUserInfo() {
        return userInfo;
    }
}
