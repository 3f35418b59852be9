/*
 * Receives UnifiedBannerView events for one GdtBannerAd and turns them into helper callbacks and
 * tracking calls on the owner. The receive and no-ad events reach the helper only while
 * owner.loading is true, and each clears the flag, so refreshes after the first result are only
 * logged. Exposure, click and no-ad always call the owner's tracking methods. Close tells the
 * helper and then destroys the banner.
 */
package com.meizu.quickgamead.gdt;

import android.widget.Toast;

import com.meizu.play.quickgame.helper.ad.BannerAdHelper;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.utils.ToastUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

class GdtBannerListener implements UnifiedBannerADListener {
    final GdtBannerAd owner;

    GdtBannerListener(GdtBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onADReceive() {
        Utils.log("QuickGameGDTBannerAdImpl", "onADReceive mIsLoad =" + owner.loading);
        // owner.styleInfo must be non-null when a helper is set and a load is open, or getWidth
        // throws.
        if (owner.callback != null && owner.loading) {
            ((BannerAdHelper) owner.getAdListener()).fixPosition(owner.styleInfo);
            // banner height follows a 6.4:1 width to height ratio
            owner.callBackOnResize(owner.styleInfo.getWidth(), Math.round(owner.styleInfo.getWidth() / 6.4F));
            // onLoad comes after the resize, so the helper already has the size; a width of 720
            // sends a height of Math.round(112.5) = 113.
            owner.callback.onLoad();
            owner.loading = false;
            // Runs only for the first receive of a load, not for later refreshes.
            owner.trackAdShow(owner.activity, owner.posId);
        }
    }

    @Override
    public void onADExposure() {
        Utils.log("QuickGameGDTBannerAdImpl", "onADExposure");
        owner.trackAdClose(owner.activity, owner.posId);
    }

    @Override
    public void onADClosed() {
        Utils.log("QuickGameGDTBannerAdImpl", "onADClosed");
        if (owner.callback != null) {
            owner.callback.onClose();
        }

        // The banner is destroyed after the helper is told, leaving bannerView null until the next
        // load.
        this.owner.closeBanner();
    }

    @Override
    public void onADClicked() {
        Utils.log("QuickGameGDTBannerAdImpl", "onADClicked");
        owner.recordAdClick(owner.activity, owner.posId);
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onNoAD(AdError error) {
        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                error.getErrorMsg());
        Utils.log("QuickGameGDTBannerAdImpl", "onNoAD  adError msg=" + msg + "mIsLoad =" + owner.loading);
        // The toast appears for every no-ad event, including ones that arrive when loading is
        // already false.
        ToastUtils.show(owner.activity, msg, Toast.LENGTH_LONG);
        if (owner.callback != null && owner.loading) {
            owner.callback.onError(error.getErrorCode(), error.getErrorMsg());
            owner.loading = false;
        }
        // Tracking runs whether or not the helper was told.
        owner.trackAdStatus(owner.activity, owner.posId);
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }
}
