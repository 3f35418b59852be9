/*
 * Forwards interstitial SDK events to the owner's helper and tracking calls, reading the owner's
 * fields at callback time so they reflect the latest reportLoad.
 */
package baidu.ads;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.meizu.play.quickgame.utils.Utils;

class BaiduInterstitialListener implements InterstitialAdListener {

    final BaiduInterstitialAd owner;

    BaiduInterstitialListener(BaiduInterstitialAd ad) {
        owner = ad;
    }

    @Override
    public void onAdReady() {
        Utils.log("QuickGameBaiduInterationAdImpl", "onAdReady");
        // The helper hears of the load before trackAdShow runs, and tracking happens even with no
        // helper.
        if (null != owner.listener) {
            owner.listener.onLoad();
        }

        owner.trackAdShow(owner.activity, owner.posId);

    }

    @Override
    public void onAdPresent() {
        Utils.log("QuickGameBaiduInterationAdImpl", "onAdPresent");

        owner.trackAdClose(owner.activity, owner.posId);

    }

    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        Utils.log("QuickGameBaiduInterationAdImpl", "onADClicked");

        owner.recordAdClick(owner.activity, owner.posId);

    }

    @Override
    public void onAdDismissed() {
        Utils.log("QuickGameBaiduInterationAdImpl", "onAdDismissed");

        if (null != owner.listener) {
            // Dismissal only notifies the helper; no tracking call runs here.
            owner.listener.onClose();
        }

    }

    @Override
    public void onAdFailed(String msg) {
        Utils.log("QuickGameBaiduInterationAdImpl", "onAdFailed msg =" + msg);
        if (null != owner.listener) {
            // The SDK reports only a message, so the code passed on is always -1.
            owner.listener.onError(-1, msg);
        }

        owner.trackAdStatus(owner.activity, owner.posId);

    }
}
