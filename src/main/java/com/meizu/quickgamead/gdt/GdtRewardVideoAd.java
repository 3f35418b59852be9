/*
 * Loads a RewardVideoAD and shows it, reporting through the BaseAdHelper given to loadAd. loadAd
 * starts loading at once only when the minimum platform version is 1063 or lower; otherwise
 * reportLoad must be called later. Each reportLoad that handleBeforeLoad allows builds a new
 * RewardVideoAD and clears loaded, and GdtRewardVideoListener sets loaded again when the ad
 * arrives. showInsertAd plays the video only when it has loaded, has not been shown and is more
 * than one second from expiry; in every other case it shows a toast.
 */
package com.meizu.quickgamead.gdt;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;
import com.meizu.quickgamead.utils.ToastUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import app.ad.loader.BaseQuickGameAd;
import app.ad.loader.VideoQuickGameAd;

public class GdtRewardVideoAd extends VideoQuickGameAd {

    String posId;
    /**
     * False from each reportLoad until onADLoad; showInsertAd will not play while it is false.
     */
    boolean loaded;
    BaseAdHelper callback;
    private RewardVideoAD rewardVideoAD;
    Activity activity;


    public GdtRewardVideoAd(Activity activity, LimitBean limitBean) {
        super(activity, limitBean);

        this.activity = activity;
    }

    @Override
    public void loadAd(String adId, BaseAdHelper adHelper) {
        super.loadAd(adId, adHelper);
        Utils.log("QuickGameGDTVideoAdImpl", "createVideoAd  posId =" + adId);
        this.callback = adHelper;
        // Loads automatically only when the minimum platform version is 1063 or lower. Otherwise
        // nothing loads until reportLoad is called.
        if (GameAppPresenter.getMinPlatFormVersion() <= 1063) {
            this.reportLoad(adId);
        }

    }

    @Override
    public void reportLoad(String adId) {
        String appId = "YOUR_GDT_APP_ID";
        // When debugMode is set, both the app id and the ad id are replaced.
        if (BaseQuickGameAd.debugMode) {
            appId = "YOUR_GDT_TEST_APP_ID";
            adId = "6090096485189355";
        }
        if(handleBeforeLoad(adId)) {
            return;
        }
        super.reportLoad(adId);
        Utils.log("QuickGameGDTVideoAdImpl", "loadVideoAd posId =" + adId);
        // posId and loaded are set only after the load passes handleBeforeLoad, so a cancelled
        // load leaves the previous ad usable.
        this.posId = adId;
        this.loaded = false;
        // Each load builds a new ad object and listener, even for the same id.
        this.rewardVideoAD = new RewardVideoAD(this.activity, appId, adId, new GdtRewardVideoListener(this));
        this.rewardVideoAD.loadAD();
    }

    @Override
    public void showInsertAd() {
        Utils.log("QuickGameGDTVideoAdImpl", "showAd");
        String msg;
        if (this.loaded) {
            if (this.rewardVideoAD != null) {
                if (!this.rewardVideoAD.hasShown()) {
                    // keep a one second margin before the ad expires
                    if (SystemClock.elapsedRealtime() < this.rewardVideoAD.getExpireTimestamp() - 1000L) {
                        // With an expiry of 60000 ms, a show at 58999 plays and a show at 59000
                        // gets the expired toast.
                        this.rewardVideoAD.showAD();
                    } else {
                        msg = "激励视频广告已过期，请再次请求广告后进行广告展示！";
                        ToastUtils.show(this.activity, msg, Toast.LENGTH_LONG);
                    }
                } else {
                    msg = "此条广告已经展示过，请再次请求广告后进行广告展示！";
                    ToastUtils.show(this.activity, msg, Toast.LENGTH_LONG);
                }
            } else {
                msg = "成功加载广告后再进行广告展示！";
                ToastUtils.show(this.activity, msg, Toast.LENGTH_LONG);
            }
        } else {
            // A missing ad object and an ad that has not loaded both show the same toast.
            msg = "成功加载广告后再进行广告展示！";
            ToastUtils.show(this.activity, msg, Toast.LENGTH_LONG);
        }
    }

    @Override
    public int getLoadType() {
        return 1;
    }

}
