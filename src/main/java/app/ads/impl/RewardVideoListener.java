/*
 * Maps reward video callbacks onto the owning wrapper's impl object. Shows and bar clicks are
 * tracked, closing and errors reach the host listener, and a reward verification is reported to
 * the host as onShow.
 */
package app.ads.impl;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.meizu.play.quickgame.utils.Utils;

class RewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoAdWrapper owner;

    RewardVideoListener(RewardVideoAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        Utils.log("QuickGameTTVideoAdImpl", "rewardVideoAd onAdShow");
        owner.impl.trackAdClose(owner.impl.activity, owner.impl.posId);
    }

    @Override
    public void onAdVideoBarClick() {
        Utils.log("QuickGameTTVideoAdImpl", "rewardVideoAd onAdVideoBarClick");
        owner.impl.recordAdClick(owner.impl.activity, owner.impl.posId);
    }

    @Override
    public void onAdClose() {
        Utils.log("QuickGameTTVideoAdImpl", "rewardVideoAd onAdClose");
        if (owner.impl.listener != null) {
            owner.impl.listener.onClose();
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion only logs; the host learns the video ended through onAdClose.
        Utils.log("QuickGameTTVideoAdImpl", "rewardVideoAd onVideoComplete");
    }

    @Override
    public void onVideoError() {
        // Video errors carry no SDK code, so -1 is sent, and the status is tracked even when there
        // is no host listener.
        if (owner.impl.listener != null) {
            owner.impl.listener.onError(-1, "onVideoError");
        }
        owner.impl.trackAdStatus(owner.impl.activity, owner.impl.posId);

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        Utils.log("QuickGameTTVideoAdImpl", "onRewardVerify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
        // onShow is sent for any value of rewardVerify, amount or name, so a false verification
        // reaches the host the same way.
        if (owner.impl.listener != null) {
            owner.impl.listener.onShow();
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}
