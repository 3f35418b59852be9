/*
 * Loads a UnifiedBannerView banner for a position id and shows it, reporting to a BannerAdHelper.
 * loadBanner stores the helper as callback and loads. loadBannerAd may swap in a debug id, lets
 * handleBeforeLoad cancel the load, records posId, styleInfo and the loading flag, and builds a
 * fresh banner view. GdtBannerListener reads these package fields and clears loading, so only the
 * first result of each load reaches the helper. showBanner attaches the current view to a
 * container and hide detaches it, while closeBanner, destroyAd and onDestroy both detach and
 * destroy it.
 */
package com.meizu.quickgamead.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.play.quickgame.bean.BannerStyleInfo;
import com.meizu.play.quickgame.helper.ad.BannerAdHelper;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;
import com.qq.e.ads.banner2.UnifiedBannerView;

import app.ad.loader.BannerQuickGameAd;
import app.ad.loader.BaseQuickGameAd;

public class GdtBannerAd extends BannerQuickGameAd {

    /**
     * The id of the last started load, used by the listener for its tracking calls.
     */
    String posId;
    /**
     * True from the start of a load until the listener's first receive or no-ad event; results
     * that arrive while it is false are not passed to the helper.
     */
    boolean loading;
    /**
     * The style of the last load or show; the listener derives the banner size from its width.
     */
    BannerStyleInfo styleInfo;

    private UnifiedBannerView bannerView;
    Activity activity;
    private ViewGroup container;
    /**
     * Set only by loadBanner, so a direct loadBannerAd call leaves resize and result callbacks
     * going to any earlier helper, or to none.
     */
    BaseAdHelper callback;


    public GdtBannerAd(Activity activity, LimitBean limitBean) {
        super(activity, limitBean);
        this.activity = activity;
    }

    @Override
    public void loadBanner(String posId, BannerStyleInfo bannerStyleInfo, BannerAdHelper bannerAdHelper) {
        super.loadBanner(posId, bannerStyleInfo, bannerAdHelper);

        Utils.log("QuickGameGDTBannerAdImpl", "createBannerAd  posId =" + posId);
        this.callback = bannerAdHelper;
        this.loadBannerAd(posId,bannerStyleInfo);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        this.closeBanner();
    }

    @Override
    public void loadBannerAd(String adId, BannerStyleInfo bannerStyleInfo) {
        // When debugMode is set, the caller's id is replaced by a fixed one.
        if (BaseQuickGameAd.debugMode) {
            adId = "4080052898050840";
        }
        // When handleBeforeLoad returns true the load is skipped and posId, loading and styleInfo
        // keep their old values.
        if(handleBeforeLoad(adId)) {
            return;
        }
        super.loadBannerAd(adId, bannerStyleInfo);
        posId = adId;
        loading = true;
        styleInfo = bannerStyleInfo;
        UnifiedBannerView view = this.createBannerView(adId);
        view.loadAD();
    }

    @Override
    public void showBanner(ViewGroup viewGroup, BannerStyleInfo bannerStyleInfo) {
        Utils.log("QuickGameGDTBannerAdImpl", "showAd mBannerView =" + this.bannerView + "mLastBannerStyleInfo =" + this.styleInfo + "new bannerStyleInfo =" + bannerStyleInfo);
        this.styleInfo = bannerStyleInfo;
        this.container = viewGroup;
        // With no banner view yet, or after closeBanner, only the style and container are stored,
        // and nothing is attached.
        if (this.bannerView != null) {
            // The container is emptied first so that only this banner remains in it.
            viewGroup.removeAllViews();
            viewGroup.addView(this.bannerView);
            // getAdListener must return a BannerAdHelper or these casts throw; positioning is
            // skipped when no style is given.
            if (this.styleInfo != null) {

                ((BannerAdHelper) this.getAdListener()).fixPosition(bannerStyleInfo);
                ((BannerAdHelper) this.getAdListener()).placeBanner(this.bannerView, bannerStyleInfo);
            }
        }
    }

    @Override
    public void hide() {
        Utils.log("QuickGameGDTBannerAdImpl", "hideAd");
        // Removes the view but keeps bannerView alive, so a later showBanner can attach it again.
        if (this.container != null) {
            this.container.removeAllViews();
        }
    }

    @Override
    public int getLoadType() {
        // Each of the Gdt ad classes in this package returns 1 here.
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.closeBanner();
    }

    private UnifiedBannerView createBannerView(String posid) {
        // The previous view is destroyed, and removed first when a container has been set.
        if (this.bannerView != null) {
            if (this.container != null) {
                this.container.removeView(this.bannerView);
            }
            this.bannerView.destroy();
        }

        // Each view gets its own listener bound to this object.
        this.bannerView = new UnifiedBannerView(this.activity, posid, new GdtBannerListener(this));
        // The view reloads itself every 30 seconds; those reloads reach onADReceive with loading
        // already false, so the helper is not told again.
        bannerView.setRefresh(30);
        return this.bannerView;
    }

    /**
     * Does nothing when loadBanner has not set a helper.
     */
    void callBackOnResize(int width, int height) {
        Utils.log("QuickGameGDTBannerAdImpl", "callBackOnResize expressViewWidth =" + width + "expressViewHeight =" + height);
        if (this.callback != null) {
            callback.onResize(width, height);
        }
    }

    /**
     * Leaves bannerView null, so a later showBanner attaches nothing until the next load.
     */
    final void closeBanner() {
        Utils.log("QuickGameGDTBannerAdImpl", "doCloseBanner");
        if (this.container != null) {
            this.container.removeAllViews();
        }

        if (this.bannerView != null) {
            this.bannerView.destroy();
            this.bannerView = null;
        }
    }
}
