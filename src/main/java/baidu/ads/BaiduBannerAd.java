/*
 * Shows a banner from the Baidu ad SDK inside a container supplied by the banner helper.
 * loadBanner stores the helper and passes control to loadBannerAd, which records the placement and
 * style and has bindAdView build a new AdView, attach it hidden, and hand its SDK callbacks to
 * BaiduBannerListener. That listener reads the fields here through its owner reference, and
 * showBanner later makes the view visible and positions it. closeBanner is shared by destroyAd,
 * onDestroy and the listener's close callback.
 */
package baidu.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.AdView;
import com.meizu.play.quickgame.bean.BannerStyleInfo;
import com.meizu.play.quickgame.helper.ad.BannerAdHelper;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;
import app.ad.loader.BaseQuickGameAd;
import app.ad.loader.BannerQuickGameAd;

/**
 * Baidu Quick game Banner Ad Display implements
 */
public class BaiduBannerAd extends BannerQuickGameAd {

    /**
     * Helper set by loadBanner; while it is null, bindAdView attaches nothing and resize, load,
     * error and close notices are only logged or dropped.
     */
    BaseAdHelper listener;
    private ViewGroup bannerContainer;
    private AdView adView;
    BannerStyleInfo styleInfo;
    String posId;
    Activity activity;

    public BaiduBannerAd(Activity act, LimitBean limitBean) {
        super(act, limitBean);
        activity = act;
    }

    void notifyResize(int width, int height) {
        Utils.log("QuickGameBaiduBannerAdImpl", "callBackOnResize expressViewWidth =" + width + "expressViewHeight =" + height);
        if (listener != null) {
            listener.onResize(width, height);
        }
    }

    /**
     * Empties the container before destroying the AdView, so the view leaves its parent first;
     * each step is skipped when its field is null.
     */
    final void closeBanner() {
        Utils.log("QuickGameBaiduBannerAdImpl", "doCloseBanner");
        if (null != bannerContainer) {
            bannerContainer.removeAllViews();
        }

        if (null != adView) {
            adView.destroy();
        }
    }

    /**
     * Creates a fresh AdView on every load; the previous one is destroyed here before it is
     * replaced.
     */
    private void bindAdView(String adPlaceId) {
        Utils.log("QuickGameBaiduBannerAdImpl", "bindBannerView adPlaceId =" + adPlaceId);
        if (null != adView) {
            adView.destroy();
        }
        adView = new AdView(activity, adPlaceId);
        adView.setListener(new BaiduBannerListener(this));

        if (null != listener) {
            bannerContainer = listener.getContainer();
            if (null != bannerContainer) {
                bannerContainer.removeAllViews();

                // Added hidden so it takes its place in the layout but stays unseen until
                // showBanner sets it visible.
                bannerContainer.addView(adView);
                adView.setVisibility(View.INVISIBLE);

                Utils.log("QuickGameBaiduBannerAdImpl", "Add adView to parent");
            }
        }
    }

    @Override
    public void hide() {
        Utils.log("QuickGameBaiduBannerAdImpl", "hideAd");
        if (null != bannerContainer) {
            bannerContainer.removeAllViews();
        }
    }

    @Override
    public void showBanner(ViewGroup parent, BannerStyleInfo bannerStyleInfo) {
        Utils.log("QuickGameBaiduBannerAdImpl", "showAd mBannerView =" + bannerContainer + "mLastBannerStyleInfo =" + styleInfo + "new bannerStyleInfo =" + bannerStyleInfo);
        this.styleInfo = bannerStyleInfo;

        // adView is set only by bindAdView, so a load must have run before this call.
        adView.setVisibility(View.VISIBLE);
        // Without style info the view is shown where bindAdView put it; otherwise the helper,
        // which must be a BannerAdHelper, adjusts and places it.
        if(null != styleInfo) {
            ((BannerAdHelper)getAdListener()).fixPosition(bannerStyleInfo);
            ((BannerAdHelper)getAdListener()).placeBanner(adView, bannerStyleInfo);
        }
    }

    @Override
    public void loadBannerAd(String placeId, BannerStyleInfo styleInfo) {

        if (BaseQuickGameAd.debugMode) {
            placeId = "2015351";
        }

        // A true result stops the load before posId, styleInfo or the view change.
        if (handleBeforeLoad(placeId)) return;

        super.loadBannerAd(placeId, styleInfo);

        this.posId = placeId;
        this.styleInfo = styleInfo;
        bindAdView(placeId);
    }

    @Override
    public void loadBanner(String placeId, BannerStyleInfo styleInfo, BannerAdHelper bannerAdHelper) {
        super.loadBanner(placeId, styleInfo, bannerAdHelper);
        Utils.log("QuickGameBaiduBannerAdImpl", "createBannerAd  posId =" + placeId);
        listener = bannerAdHelper;
        // listener is assigned first so that bindAdView, reached from loadBannerAd, can fetch the
        // container from it.
        loadBannerAd(placeId, styleInfo);
    }

    @Override
    public void destroyAd() {
        Utils.log("QuickGameBaiduBannerAdImpl", "destroyAd");
        closeBanner();
    }

    @Override
    public int getLoadType() {
        return 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeBanner();
    }
}
