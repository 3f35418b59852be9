/*
 * Maps RewardVideoAD events for one GdtRewardVideoAd to its helper and tracking calls. A load
 * marks the owner loaded and then calls onLoad and trackAdShow. The reward event, not the show
 * event, calls the helper's onShow. Exposure calls trackAdClose, click records a click, close
 * calls onClose, and an error calls onError and trackAdStatus. The cached, show and complete
 * events are only logged.
 */
package com.meizu.quickgamead.gdt;

import com.meizu.play.quickgame.utils.Utils;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

class GdtRewardVideoListener implements RewardVideoADListener {
    final GdtRewardVideoAd owner;

    GdtRewardVideoListener(GdtRewardVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onADLoad() {
        Utils.log("QuickGameGDTVideoAdImpl", "onADLoad");
        // Set before the callback, so showInsertAd can succeed when called from inside onLoad.
        owner.loaded = true;
        if (owner.callback != null) {
            owner.callback.onLoad();
        }
        // Tracking runs even when no helper is set.
        owner.trackAdShow(owner.activity, owner.posId);
    }

    @Override
    public void onVideoCached() {
        Utils.log("QuickGameGDTVideoAdImpl", "onVideoCached");
    }

    @Override
    public void onADShow() {
        Utils.log("QuickGameGDTVideoAdImpl", "onADShow");
    }

    @Override
    public void onADExpose() {
        Utils.log("QuickGameGDTVideoAdImpl", "onADExpose");
        owner.trackAdClose(owner.activity, owner.posId);
    }

    @Override
    public void onReward() {
        Utils.log("QuickGameGDTVideoAdImpl", "onReward");
        // The helper's onShow is tied to the reward event, so an ad that gives no reward never
        // calls it.
        if (owner.callback != null) {
            owner.callback.onShow();
        }
    }

    @Override
    public void onADClick() {
        Utils.log("QuickGameGDTVideoAdImpl", "onADClick");
        owner.recordAdClick(owner.activity, owner.posId);
    }

    @Override
    public void onVideoComplete() {
        Utils.log("QuickGameGDTVideoAdImpl", "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Utils.log("QuickGameGDTVideoAdImpl", "onADClose");
        if (owner.callback != null) {
            owner.callback.onClose();
        }
    }

    @Override
    public void onError(AdError error) {
        Utils.log("QuickGameGDTVideoAdImpl", "onError");
        if (owner.callback != null) {
            owner.callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
        // Tracking runs whether or not a helper received the error.
        owner.trackAdStatus(owner.activity, owner.posId);
    }

}
