// Stand-in for the TT (Pangle) ad SDK's rewarded video: showing it reports shown, completed, rewarded and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        // These callbacks fire at once, with the reward fixed at 1; the real SDK reports them
        // during playback.
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "");
        listener.onAdClose();
    }
}
