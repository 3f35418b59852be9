/*
 * Passes UnifiedInterstitialAD events for one GdtInterstitialAd on to its helper and tracking
 * methods. The receive and no-ad events have no loading guard, so each result calls onLoad or
 * onError whenever a helper is set. The tracking calls run whether or not a helper is set.
 * Exposure calls trackAdClose, click records a click and close calls onClose; the other events do
 * nothing.
 */
package com.meizu.quickgamead.gdt;

import com.meizu.play.quickgame.utils.Utils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

class GdtInterstitialListener implements UnifiedInterstitialADListener {
    final GdtInterstitialAd owner;

    GdtInterstitialListener(GdtInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onADReceive() {
        Utils.log("QuickGameGDTInterationImpl", "onADReceive");
        if (owner.callback != null) {
            owner.callback.onLoad();
        }
        // Tracking runs even when no helper is set.
        owner.trackAdShow(owner.activity, owner.posId);
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
        if (owner.callback != null) {
            owner.callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
        // As on receive, the tracking call does not depend on the helper.
        owner.trackAdStatus(owner.activity, owner.posId);
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        Utils.log("QuickGameGDTInterationImpl", "onADExposure");
        owner.trackAdClose(owner.activity, owner.posId);
    }

    @Override
    public void onADClicked() {
        Utils.log("QuickGameGDTInterationImpl", "onADClicked");
        owner.recordAdClick(owner.activity, owner.posId);
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        Utils.log("QuickGameGDTInterationImpl", "onADClosed");
        if (owner.callback != null) {
            owner.callback.onClose();
        }
    }

}
