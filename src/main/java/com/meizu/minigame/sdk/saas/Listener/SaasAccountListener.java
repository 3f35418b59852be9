package com.meizu.minigame.sdk.saas.Listener;

import com.meizu.play.quickgame.bean.SaasUserInfo;

/**
 *   Saas 用户账户结果
 */
public interface SaasAccountListener {
    /**
     * 获取用户信息结果回调
     * @return
     * {@link SaasUserInfo}
     */
    SaasUserInfo onGetUserInfo();
}
