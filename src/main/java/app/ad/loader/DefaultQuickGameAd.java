/*
 * Ad placed in any of the four slots that got no configured source, where every load fails with
 * error code -2 so callers get an error rather than no response. Video and interstitial loads
 * report a load result of -2 and notify the listener. Banner loads notify the listener and send an
 * error-status report. These reports still need the base helper bound through bindHelper, which is
 * separate from the listener kept here.
 */
package app.ad.loader;

import com.meizu.minigame.sdk.StringIds;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.bean.BannerStyleInfo;
import com.meizu.play.quickgame.helper.ad.BannerAdHelper;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;

public class DefaultQuickGameAd extends BaseQuickGameAd {
    private final AppActivity activity;
    /**
     * Listener from the latest loadAd or loadBanner call; it receives the -2 errors.
     */
    private BaseAdHelper loadListener;

    public DefaultQuickGameAd(AppActivity activity, LimitBean limitBean) {
        super(activity, limitBean);
        this.activity = activity;
    }

    @Override
    public void loadAd(String advertId,BaseAdHelper adListener) {
        this.loadListener = adListener;
        reportLoad(advertId);
    }

    @Override
    public void loadBanner(String advertId, BannerStyleInfo bannerStyleInfo,
                           BannerAdHelper adListener) {
        this.loadListener = adListener;
        //广告源未接入
        loadBannerAd(advertId, bannerStyleInfo);
    }

    @Override
    public void loadBannerAd(String advertId, BannerStyleInfo bannerStyleInfo) {
        //广告源未接入，相当于广告加载失败
        handleLoadFailure(advertId);
    }

    private void handleLoadFailure(String advertId){
        if (loadListener != null) {
            String errStr = activity.getString(StringIds.unknow_err_code);
            loadListener.onError(-2,errStr);
        }
        // Because the load type is 0, reportAdStatus sends error category 1.
        trackAdStatus(activity, advertId);
    }

    @Override
    public void hide() {
    }

    @Override
    public void showInsertAd() {

    }

    @Override
    public void reportLoad(String advertId) {
        Utils.log("DefaultQuickGameAd","loadVideoAd id =" + advertId);
        handleAdLoad(activity,advertId,-2);
        if (loadListener != null) {
            String errStr = activity.getString(StringIds.unknow_err_code);
            loadListener.onError(-2,errStr);
        }
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public int getLoadType() {
        return 0;
    }
}
