/*
 * Loads a UnifiedInterstitialAD for a position id and shows it, reporting through the BaseAdHelper
 * given to loadAd. loadAd stores the helper and starts loading at once only when the minimum
 * platform version is 1063 or lower; otherwise a later reportLoad call starts it. reportLoad may
 * swap in a debug id, lets handleBeforeLoad cancel the load, and reuses the existing ad object
 * when the id matches the last one. GdtInterstitialListener reads posId and callback to report
 * results.
 */
package com.meizu.quickgamead.gdt;

import android.app.Activity;
import android.widget.Toast;

import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;
import com.meizu.quickgamead.utils.ToastUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.ad.loader.BaseQuickGameAd;
import app.ad.loader.InteractionQuickGameAd;

public class GdtInterstitialAd extends InteractionQuickGameAd {

    /**
     * The id of the current ad object; it changes only when a new object is created.
     */
    String posId;

    private UnifiedInterstitialAD interstitialAd;
    Activity activity;
    BaseAdHelper callback;


    public GdtInterstitialAd(Activity activity, LimitBean limitBean) {
        super(activity, limitBean);

        this.activity = activity;
    }

    @Override
    public void loadAd(String adId, BaseAdHelper adHelper) {
        super.loadAd(adId, adHelper);
        Utils.log("QuickGameGDTInterationImpl", "createAd  posId =" + adId);
        this.callback = adHelper;
        // Loads automatically only when the minimum platform version is 1063 or lower. Otherwise
        // nothing loads until reportLoad is called.
        if (GameAppPresenter.getMinPlatFormVersion() <= 1063) {
            this.reportLoad(adId);
        }
    }

    @Override
    public void reportLoad(String adId) {
        Utils.log("QuickGameGDTInterationImpl", "loadAd posId =" + adId);
        // When debugMode is set, the caller's id is replaced by a fixed one.
        if (BaseQuickGameAd.debugMode) {
            adId = "3040652898151811";
        }
        if(handleBeforeLoad(adId)) {
            return;
        }
        // Reached only when handleBeforeLoad allows the load.
        super.reportLoad(adId);
        UnifiedInterstitialAD ad = this.createInterstitialAd(adId);
        ad.loadAD();
    }


    @Override
    public void showInsertAd() {
        Utils.log("QuickGameGDTInterationImpl", "showAd");
        if (this.interstitialAd != null) {
            // The soft keyboard is hidden before the ad takes the screen.
            Utils.hideSoftInput(this.activity);
            this.interstitialAd.show();
        } else {
            ToastUtils.show(this.activity, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG);
        }

    }

    @Override
    public int getLoadType() {
        return 1;
    }

    private UnifiedInterstitialAD createInterstitialAd(String posId) {
        // For the same id the existing object is reused and loaded again. Before the first
        // creation interstitialAd is null, so equals is never reached while posId is still null.
        if (this.interstitialAd != null && this.posId.equals(posId)) {
            return this.interstitialAd;
        }

        Utils.log("QuickGameGDTInterationImpl", "UnifiedInterstitialAD posId =" + posId);
        this.posId = posId;
        // A new id destroys the old object before a new one is built with its own listener.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }

        this.interstitialAd = new UnifiedInterstitialAD(this.activity, posId, new GdtInterstitialListener(this));
        return this.interstitialAd;
    }

}
