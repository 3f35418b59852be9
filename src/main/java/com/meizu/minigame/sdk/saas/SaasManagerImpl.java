/*
 * Implements SaasManager on top of the SaasSdkMessageListener singleton, which holds the lifecycle
 * and account listeners that games call. An internal SaasAccountHolder registers itself at
 * construction. setSaasAccountManager can replace it, and each syncAccount stores a new user in
 * the holder and registers the holder again. destroy clears both listeners but leaves the holder
 * and its user in place.
 */
package com.meizu.minigame.sdk.saas;

import android.content.Context;

import com.meizu.minigame.sdk.saas.Listener.GameEngineDownloaderListener;
import com.meizu.minigame.sdk.saas.Listener.SaasAccountListener;
import com.meizu.minigame.sdk.saas.Listener.SaasGameLifeListener;
import com.meizu.minigame.sdk.saas.Listener.SaasSdkMessageListener;
import com.meizu.play.quickgame.bean.SaasUserInfo;
import com.meizu.play.quickgame.utils.Utils;

public class SaasManagerImpl implements SaasManager {

    private final Context context;

    private SaasAccountHolder accountHolder;

    public SaasManagerImpl(Context context) {
        this.context = context;
        initAccountHolder();
    }

    /**
     * Creating the holder also registers it as the account listener, so synced accounts are served
     * as soon as the manager exists.
     */
    private void initAccountHolder() {
        accountHolder = new SaasAccountHolder(context);
    }

    @Override
    public void destroy() {
        Utils.log("SaasManagerImpl", "destroy");
        SaasSdkMessageListener.getInstance().setGameLifeSdkListener(null);
        SaasSdkMessageListener.getInstance().setSaasAccountListener(null);
    }

    @Override
    public void downloadGameEnginePlug(GameEngineDownloaderListener downloaderListener) {
        // Each call uses a fresh downloader, so overlapping downloads report to their own
        // listeners.
        GameEngineDownloader.getInstance(context).downloadEngine(downloaderListener);
    }

    @Override
    public void setGameLifeCircleListener(SaasGameLifeListener gameLifeSdkListener) {
        Utils.log("SaasManagerImpl", "setGameLifeCircleListener");
        SaasSdkMessageListener.getInstance().setGameLifeSdkListener(gameLifeSdkListener);
    }

    @Override
    public void setSaasAccountManager(SaasAccountListener saasAccountListener) {
        Utils.log("SaasManagerImpl", "setSaasAccountManager");
        // Replaces the holder as the account source until the next syncAccount call.
        SaasSdkMessageListener.getInstance().setSaasAccountListener(saasAccountListener);
    }


    @Override
    public SaasUserInfo syncAccount(String userId) {
        // Only the user id is set; nickname and icon are left unset.
        SaasUserInfo saasUserInfo = new SaasUserInfo();
        saasUserInfo.setUserId(userId);
        accountHolder.setUserInfo(saasUserInfo);
        // The synced user answers the games again, even after another account listener was set
        SaasSdkMessageListener.getInstance().setSaasAccountListener(accountHolder);
        Utils.log("SaasManagerImpl", "syncAccount userId =" + userId);
        return saasUserInfo;
    }

    @Override
    public SaasUserInfo syncAccount(String userId, String nickName, String headIconUrl) {
        SaasUserInfo saasUserInfo = new SaasUserInfo();
        saasUserInfo.setUserId(userId);
        saasUserInfo.setNickname(nickName);
        saasUserInfo.setIcon(headIconUrl);
        // The holder keeps just the latest user; an earlier sync is replaced, not merged.
        accountHolder.setUserInfo(saasUserInfo);
        SaasSdkMessageListener.getInstance().setSaasAccountListener(accountHolder);
        Utils.log("SaasManagerImpl", "syncAccount saasUserInfo =" + saasUserInfo);
        return saasUserInfo;
    }
}
