/*
 * Loads and plays a TT rewarded video for one placement id. loadAd keeps the listener and loads at
 * once only when GameAppPresenter.getMinPlatFormVersion() is 1063 or less; otherwise the load
 * waits for a separate reportLoad call. reportLoad builds the AdSlot and gives a
 * RewardVideoAdWrapper to the TT loader, which later stores the loaded ad in rewardVideoAd.
 * showInsertAd plays only after that, so a call before the load callback does nothing.
 */
package app.ads.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;

import app.ad.loader.VideoQuickGameAd;

/**
 * TT rewarded video slot. RewardVideoAdWrapper receives the load result and RewardVideoListener
 * the playback events; both read activity, posId and listener directly.
 */
public class RewardVideoAdImpl extends VideoQuickGameAd {
    private TTAdNative adNative;
    /**
     * Null until RewardVideoAdWrapper reports a load; a later load replaces it.
     */
    TTRewardVideoAd rewardVideoAd;
    BaseAdHelper listener;
    String posId;
    Activity activity;

    public RewardVideoAdImpl(Activity activity, TTAdNative nativeObject, LimitBean limit) {
        super(activity, limit);
        this.activity = activity;
        this.adNative = nativeObject;
    }

    @Override
    public void loadAd(String posId, BaseAdHelper listener) {
        Utils.log("QuickGameTTVideoAdImpl", "createVideoAd  posId =" + posId);
        this.listener = listener;
        if (GameAppPresenter.getMinPlatFormVersion() <= 1063) {
            reportLoad(posId);
        }
    }

    @Override
    public void showInsertAd() {
        Utils.log("QuickGameTTVideoAdImpl", "showAd rewardVideoAd =" + rewardVideoAd);
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public void reportLoad(String posId) {
        // When handleBeforeLoad returns true, the load stops before the base report runs and
        // before posId changes.
        if (handleBeforeLoad(posId)) return;
        super.reportLoad(posId);
        // Kept so that the wrapper's tracking calls report the id of the latest load.
        this.posId = posId;
        Utils.log("QuickGameTTVideoAdImpl", "loadVideoAd posId =" + posId);
        // Without a TTAdNative nothing is requested, and the listener is never called.
        if (adNative != null) {
            final AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .build();

            adNative.loadRewardVideoAd(adSlot, new RewardVideoAdWrapper(this));
        }
    }

    @Override
    public int getLoadType() {
        return 2;
    }
}
