/*
 * Loads and shows a Baidu SDK interstitial for a placement id and forwards its events through
 * BaiduInterstitialListener to a stored helper. loadAd stores the helper and starts the load
 * itself only when the minimum platform version is at or below 1063. reportLoad does the load and
 * keeps one InterstitialAd per placement id. showInsertAd shows whatever ad reportLoad last
 * created.
 */
package baidu.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.InterstitialAd;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;
import app.ad.loader.BaseQuickGameAd;
import app.ad.loader.InteractionQuickGameAd;

/**
 * BAIDU Quick game interaction Ad Display implements
 */
public class BaiduInterstitialAd extends InteractionQuickGameAd {

    BaseAdHelper listener;
    InterstitialAd interstitialAd;
    String posId;
    Activity activity;

    public BaiduInterstitialAd(Activity act, LimitBean limitBean) {
        super(act, limitBean);
        activity = act;
    }

    @Override
    public void loadAd(String posId, BaseAdHelper adHelper) {
        super.loadAd(posId, adHelper);
        Utils.log("QuickGameBaiduInterationAdImpl", "createAd  posId =" + posId);
        listener = adHelper;

        if (GameAppPresenter.getMinPlatFormVersion() <= 1063) {
            reportLoad(posId);
        }
    }

    @Override
    public void showInsertAd() {
        Utils.log("QuickGameBaiduInterationAdImpl", "showAd mInterAd =" + interstitialAd);
        // Before the first reportLoad there is no ad, and the call does nothing.
        if (null != interstitialAd) {
            interstitialAd.showAd(activity);
        }
    }

    @Override
    public void reportLoad(String placeId) {
        if (BaseQuickGameAd.debugMode) {
            placeId = "2403633";
        }

        if (handleBeforeLoad(placeId)) return;

        super.reportLoad(placeId);

        // The previous id is kept so the check below can tell whether the placement changed.
        String lastPosId = posId;
        posId = placeId;

        Utils.log("QuickGameBaiduInterationAdImpl", "loadAd posId =" + placeId + "mInterAd =" + interstitialAd);
        // Created on the first load and whenever the placement id changes; reused otherwise.
        if (null == interstitialAd || !TextUtils.equals(placeId, lastPosId)) {
            interstitialAd = new InterstitialAd(activity, placeId);
            Utils.log("QuickGameBaiduInterationAdImpl", "new InterstitialAd");
            interstitialAd.setListener(new BaiduInterstitialListener(this));
        }

        // Runs on every call, so a reused ad is loaded again for the same placement.
        interstitialAd.loadAd();
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public int getLoadType() {
        return 3;
    }
}
