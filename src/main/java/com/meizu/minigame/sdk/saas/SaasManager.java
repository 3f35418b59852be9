/*
 * Host-facing operations of the SDK: engine download, lifecycle and account listener registration,
 * account sync and teardown.
 */
package com.meizu.minigame.sdk.saas;

import com.meizu.minigame.sdk.saas.Listener.GameEngineDownloaderListener;
import com.meizu.minigame.sdk.saas.Listener.SaasAccountListener;
import com.meizu.minigame.sdk.saas.Listener.SaasGameLifeListener;
import com.meizu.play.quickgame.bean.SaasUserInfo;

public interface SaasManager {
    void destroy();

    /**
     * 下载引擎
     */
    void downloadGameEnginePlug(GameEngineDownloaderListener downloaderListener);

    /**
     * 设置游戏生命周期回调
     */
    void setGameLifeCircleListener(SaasGameLifeListener gameLifeEventListener);

    /**
     * 设置Saas sdk账号回调管理器
     */
    void setSaasAccountManager(SaasAccountListener accountManagerListener);

    /**
     * Both forms build the user info that games receive and return it; this one sets only the user
     * id.
     */
    SaasUserInfo syncAccount(String userId);

    SaasUserInfo syncAccount(String userId, String nickname, String iconUrl);
}
