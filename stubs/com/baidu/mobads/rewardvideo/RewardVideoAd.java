// Stand-in for the Baidu ad SDK's rewarded video: a place id loads; showing it reports shown, played to the end and closed.
package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.text.TextUtils;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdClose(float playScale);
    }

    private final String placeId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Activity activity, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.placeId = placeId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(placeId)) {
            listener.onAdFailed("empty place id");
            return;
        }
        loaded = true;
        listener.onVideoDownloadSuccess();
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Fires show, completion and close (scale 1) at once; the real SDK reports them as the
        // video plays.
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }
}
