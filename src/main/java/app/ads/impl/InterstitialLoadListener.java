/*
 * Handles the interstitial load result. On success it keeps the first express ad, attaches the
 * interaction listener, starts rendering and reports the load; on failure or an empty list it
 * reports an error.
 */
package app.ads.impl;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meizu.play.quickgame.utils.Utils;

import java.util.List;

class InterstitialLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTInterstitialAd owner;

    InterstitialLoadListener(TTInterstitialAd owner) {
        this.owner = owner;
    }

    //请求广告失败
    @Override
    public void onError(int code, String msg) {
        Utils.log("QuickGameTTInterationAdImpl", "onError msg=" + msg);
        if (this.owner.listener != null) {
            this.owner.listener.onError(code, msg);
        }
    }

    //请求广告成功
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Utils.log("QuickGameTTInterationAdImpl", "onNativeExpressAdLoad");
        // A null or empty list is treated as an error with code -1, and handling stops here.
        if (ads == null || ads.size() <= 0) {
            if (this.owner.listener != null) {
                this.owner.listener.onError(-1, "ads is null");
            }
            Utils.logE("QuickGameTTInterationAdImpl", "ads is null");
            return;
        }
        owner.expressAd = ads.get(0);
        owner.expressAd.setExpressInteractionListener(new InterstitialInteractionListener(this));
        owner.expressAd.render();
        // onLoad and trackAdShow fire as soon as rendering starts, before any render outcome is
        // known.
        if (this.owner.listener != null) {
            this.owner.listener.onLoad();
        }
        this.owner.trackAdShow(this.owner.activity,this.owner.posId);
    }
}
