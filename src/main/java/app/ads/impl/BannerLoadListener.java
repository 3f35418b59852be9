/*
 * Receives the banner load result from the ad SDK for one TTBannerAd, keeps the first returned
 * express ad and starts rendering it; the render outcome then arrives through
 * BannerExpressListener.
 */
package app.ads.impl;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meizu.play.quickgame.utils.Utils;

import java.util.List;

class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTBannerAd owner;

    BannerLoadListener(TTBannerAd owner) {
        this.owner = owner;
    }

    // 广告请求失败
    @Override
    public void onError(int code, String msg) {
        Utils.log("QuickGameTTBannerAdImpl", "loadBannerAd msg=" + msg);
        // The error reaches the host and tracking only when a host listener is set.
        if (owner.adListener != null) {
            owner.adListener.onError(code, msg);
            owner.trackAdStatus(owner.activity, owner.posId);
        }
    }

    //广告请求成功
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttBannerAd) {
        Utils.log("QuickGameTTBannerAdImpl", "onBannerAdLoad ttBannerAd=" + ttBannerAd);
        if (ttBannerAd == null || ttBannerAd.size() == 0) {
            Utils.logE("QuickGameTTBannerAdImpl", "onBannerAdLoad Error ads.size() == 0");
            onError(-1, "onBannerAdLoad ads.size() == 0");
        } else {
            // Destroying the previous ad first keeps only one live express ad per banner.
            if (owner.expressAd != null) {
                owner.expressAd.destroy();
            }
            owner.expressAd = ttBannerAd.get(0);//获取广告的模板对象
            // The refresh interval is 30000 ms, and both listeners are attached before render(),
            // whose result goes to BannerExpressListener.
            owner.expressAd.setSlideIntervalTime(30 * 1000);//设置刷新时间 30s
            owner.expressAd.setExpressInteractionListener(new BannerExpressListener(this));
            owner.bindDislike(owner.expressAd);
            owner.expressAd.render();
        }
    }
}
