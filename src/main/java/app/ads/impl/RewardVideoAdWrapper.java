/*
 * Turns TT load results into listener calls and tracking for one RewardVideoAdImpl. On an error it
 * forwards the code and message, then calls trackAdStatus. On a load it stores the ad, attaches
 * the playback listener, then calls onLoad and trackAdShow.
 */
package app.ads.impl;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.meizu.play.quickgame.utils.Utils;

class RewardVideoAdWrapper implements TTAdNative.RewardVideoAdListener {
    final RewardVideoAdImpl impl;

    RewardVideoAdWrapper(RewardVideoAdImpl impl) {
        this.impl = impl;
    }

    //请求广告失败
    @Override
    public void onError(int code, String msg) {
        Utils.log("QuickGameTTVideoAdImpl", "onError code =" + code + " msg=" + msg);
        if (impl.listener != null) {
            impl.listener.onError(code, msg);
        }
        // Tracking runs even when no listener was given.
        impl.trackAdStatus(impl.activity, impl.posId);
    }

    //请求广告成功
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Utils.log("QuickGameTTVideoAdImpl", "onRewardVideoAdLoad");
        impl.rewardVideoAd = ad;
        // The playback listener is attached before onLoad, so a show started from onLoad already
        // reports its events.
        ad.setRewardAdInteractionListener(new RewardVideoListener(this));
        if (impl.listener != null) {
            impl.listener.onLoad();
        }
        impl.trackAdShow(impl.activity, impl.posId);
    }

    @Override
    public void onRewardVideoCached() {
        // Caching is only logged; the listener is not told.
        Utils.log("QuickGameTTVideoAdImpl", "onRewardVideoCached");
    }
}
