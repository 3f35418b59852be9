/*
 * Loads a Baidu SDK rewarded video for a placement id and shows it only after its video download
 * has finished. Every reportLoad builds a new RewardVideoAd with a fresh BaiduVideoListener and
 * clears videoDownloaded, which that listener sets on download success. loadAd stores the helper
 * and calls reportLoad itself only when the minimum platform version is at or below 1063.
 */
package baidu.ads;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;
import com.meizu.quickgamead.utils.ToastUtils;
import app.ad.loader.BaseQuickGameAd;
import app.ad.loader.VideoQuickGameAd;

/**
 * Baidu VIdeo Ad impelements
 */
public class BaiduVideoAd extends VideoQuickGameAd {
    private RewardVideoAd rewardVideoAd;

    /**
     * Cleared on each reportLoad and set to true only by BaiduVideoListener when a download
     * succeeds.
     */
    boolean videoDownloaded;
    String posId;
    BaseAdHelper listener;
    Activity activity;

    public BaiduVideoAd(Activity act, LimitBean limitBean) {
        super(act, limitBean);
        this.activity = act;
    }

    @Override
    public void loadAd(String posId, BaseAdHelper videoAdHelper) {
        super.loadAd(posId, videoAdHelper);
        Utils.log("QuickGameBaiduVideoAdImpl", "createVideoAd  posId =" + posId);
        listener = videoAdHelper;

        if (GameAppPresenter.getMinPlatFormVersion() <= 1063) {
            reportLoad(posId);
        }
    }

    @Override
    public void showInsertAd() {
        Utils.log("QuickGameBaiduVideoAdImpl", "showAd");

        // Both checks are needed: videoDownloaded means the download finished, and rewardVideoAd
        // is null before any load.
        if(videoDownloaded && null != rewardVideoAd) {
            rewardVideoAd.show();
        } else {
            // Without a finished download the user gets a toast instead of the ad.
            ToastUtils.show(activity, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void reportLoad(String placeId) {
        if (BaseQuickGameAd.debugMode) {
            placeId = "5925490";
        }

        // A true result skips the load, leaving posId, the flag and the previous ad unchanged.
        if (handleBeforeLoad(placeId)) return;

        super.reportLoad(placeId);

        Utils.log("QuickGameBaiduVideoAdImpl", "loadVideoAd posId =" + placeId);
        posId = placeId;
        videoDownloaded = false;
        rewardVideoAd = new RewardVideoAd(activity, placeId, new BaiduVideoListener(this), false);
        rewardVideoAd.load();
    }

    @Override
    public int getLoadType() {
        return 3;
    }
}
