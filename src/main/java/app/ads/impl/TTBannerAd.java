/*
 * Loads and shows banner express ads from the ad SDK for a quick game host. loadBanner stores the
 * host listener and calls loadBannerAd, which requests ads with a BannerLoadListener. That
 * listener keeps the express ad, binds the dislike callback and renders it, and
 * BannerExpressListener then stores the rendered view in adView. showBanner can attach the banner
 * only after that render success. The package-private fields are state shared with those
 * listeners.
 */
package app.ads.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meizu.play.quickgame.bean.BannerStyleInfo;
import com.meizu.play.quickgame.helper.ad.BannerAdHelper;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;

import app.ad.loader.BannerQuickGameAd;
import app.ad.loader.BaseQuickGameAd;

public class TTBannerAd extends BannerQuickGameAd {
    private TTAdNative            adNative;
    TTNativeExpressAd    expressAd;
    View                 adView;
    String               posId;
    BannerStyleInfo      styleInfo;
    private ViewGroup    bannerContainer;
    Activity activity;

    public TTBannerAd(Activity activity, TTAdNative nativeObject, LimitBean limit) {
        super(activity, limit);
        this.activity = activity;
        this.adNative = nativeObject;
    }

    /**
     * Called from BannerExpressListener after a render success, and skipped when no host listener
     * is set.
     */
    void notifyResize(int expressViewWidth, int expressViewHeight) {
        Utils.log("QuickGameTTBannerAdImpl", "callBackOnResize expressViewWidth =" + expressViewWidth + "expressViewHeight =" + expressViewHeight);
        if (this.adListener != null) {
            this.adListener.onResize(expressViewWidth, expressViewHeight);
        }
    }

    void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this.activity, new BannerDislikeListener(this));
    }

    @Override
    public void hide() {
        Utils.log("QuickGameTTBannerAdImpl", "hideAd");
        if (this.bannerContainer != null) {
            this.bannerContainer.removeAllViews();
        }
    }

    @Override
    public void showBanner(final ViewGroup container, final BannerStyleInfo styleInfo) {
        Utils.log("QuickGameTTBannerAdImpl", "showAd mBannerView =" + adView);
        this.bannerContainer = container;
        // Before a render success adView is null, so the call only logs.
        if (adView != null) {
            container.removeAllViews();
            container.addView(adView);
            ((BannerAdHelper)getAdListener()).fixPosition(styleInfo);
            ((BannerAdHelper)getAdListener()).placeBanner(adView, styleInfo);
        } else {
            Utils.log("QuickGameTTBannerAdImpl", "Ad isn't ready");
        }
    }

    @Override
    public void loadBannerAd(String posId, BannerStyleInfo styleInfo) {
        // In debug mode the given posId is replaced by a fixed code id before any check or report.
        if (BaseQuickGameAd.debugMode) {
            posId = "901121246";
        }
        // When handleBeforeLoad returns true, the load stops before reportLoad and no request is
        // made.
        if (handleBeforeLoad(posId)) return;
        super.reportLoad(posId);
        this.styleInfo = styleInfo;
        // Height keeps a 6.7 width ratio, so a width that converts to 335 dp asks for 335 x 50.
        int acceptedWidth = Utils.px2dp(activity, styleInfo.getWidth());
        int acceptedHeight = Math.round(acceptedWidth / 6.7f);
        Utils.log("QuickGameTTBannerAdImpl", "loadBannerAd acceptedWidth=" + acceptedWidth + " acceptedHeight =" + acceptedHeight + "debugMode =" + BaseQuickGameAd.debugMode);
        this.posId = posId;
        // With no adNative, nothing is requested and no callback arrives.
        if (adNative != null) {
            final AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(acceptedWidth, acceptedHeight)
                    .setImageAcceptedSize(600, 90)
                    .build();

            adNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this));
        }
    }

    @Override
    public void loadBanner(String posId, BannerStyleInfo styleInfo, BannerAdHelper adListener) {
        super.loadBanner(posId, styleInfo, adListener);
        Utils.log("QuickGameTTBannerAdImpl", "createBannerAd  posId =" + posId);
        this.adListener = adListener;
        loadBannerAd(posId, styleInfo);
    }

    @Override
    public void destroyAd() {
        // Tells the host the banner closed, empties the container and destroys the express ad; a
        // dislike selection also triggers this.
        super.destroyAd();
        Utils.log("QuickGameTTBannerAdImpl", "destroyAd");
        if (adListener != null) {
            adListener.onClose();
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public int getLoadType() {
        return 2;
    }

    @Override
    public void onDestroy() {
        // Unlike destroyAd, this releases only the express ad and does not call the host's
        // onClose.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
