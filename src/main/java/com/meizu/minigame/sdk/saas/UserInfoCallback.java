/*
 * Receives the user info returned for a SaasProviderImpl request; it may be null.
 */
package com.meizu.minigame.sdk.saas;

import com.meizu.play.quickgame.bean.SaasUserInfo;

public interface UserInfoCallback {

    void onUserInfoReceived(SaasUserInfo userInfo);
}
