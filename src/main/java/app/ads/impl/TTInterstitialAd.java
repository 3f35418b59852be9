/*
 * Loads and shows a TT express interstitial for one placement id. loadAd keeps the listener and
 * loads at once only when the minimum platform version is 1063 or less. reportLoad builds a
 * 300-wide express AdSlot and gives InterstitialLoadListener to the TT loader. showInsertAd hides
 * the soft keyboard and shows expressAd if it has been set. destroyAd and onDestroy both release
 * expressAd after their base-class work.
 */
package app.ads.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;

import app.ad.loader.BaseQuickGameAd;
import app.ad.loader.InteractionQuickGameAd;

public class TTInterstitialAd extends InteractionQuickGameAd {
    private TTAdNative adNative;
    /**
     * Null until a load succeeds; every show and destroy call checks it first.
     */
    TTNativeExpressAd expressAd;
    BaseAdHelper listener;
    String                 posId;
    Activity activity;

    public TTInterstitialAd(Activity activity, TTAdNative nativeObject, LimitBean limit) {
        super(activity, limit);
        this.activity = activity;
        this.adNative = nativeObject;
    }

    @Override
    public void loadAd(String posId, BaseAdHelper listener) {
        Utils.log("QuickGameTTInterationAdImpl", "createInterationAd  posId =" + posId);
        this.listener = listener;
        if (GameAppPresenter.getMinPlatFormVersion() <= 1063) {
            reportLoad(posId);
        }
    }

    @Override
    public void showInsertAd() {
        Utils.log("QuickGameTTInterationAdImpl", "showAd");
        // The keyboard is hidden before the check, so it closes even when no ad is ready.
        Utils.hideSoftInput(activity);
        if (expressAd != null) {
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void reportLoad(String posId) {
        // In debug mode a fixed test id replaces the caller's posId. This happens before
        // handleBeforeLoad, so the check, the base report and the stored posId all see the test
        // id.
        if (BaseQuickGameAd.debugMode) {
            posId = "901121133";
        }
        // A true result ends the load before the base report and before posId is stored.
        if (handleBeforeLoad(posId)) return;
        super.reportLoad(posId);
        this.posId = posId;
        Utils.log("QuickGameTTInterationAdImpl", "loadInterationAd posId =" + posId);
        // Without a TTAdNative nothing is requested, and no load callback fires.
        if (adNative != null) {
            final AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(300, 0)
                    .setImageAcceptedSize(640, 320)
                    .build();

            // The load listener gets this instance, which is how the result reaches this ad's
            // fields.
            adNative.loadInteractionExpressAd(adSlot, new InterstitialLoadListener(this));
        }
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public int getLoadType() {
        return 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

}
