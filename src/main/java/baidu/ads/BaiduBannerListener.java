/*
 * Relays the SDK's banner callbacks to the owning BaiduBannerAd, reading its helper, style,
 * activity and placement fields and calling its tracking and close methods. bindAdView creates one
 * instance for each AdView it builds.
 */
package baidu.ads;

import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.meizu.play.quickgame.helper.ad.BannerAdHelper;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.utils.ToastUtils;

import java.util.Locale;

import org.json.JSONObject;

class BaiduBannerListener implements AdViewListener {

    final BaiduBannerAd owner;

    BaiduBannerListener(BaiduBannerAd banner) {
        owner = banner;
    }

    @Override
    public void onAdClick(JSONObject json) {
        Utils.log("QuickGameBaiduBannerAdImpl", "onAdClick " + json.toString());
        owner.recordAdClick(owner.activity, owner.posId);
    }

    @Override
    public void onAdShow(JSONObject json) {
        Utils.log("QuickGameBaiduBannerAdImpl", "onAdShow " + json.toString());
        owner.trackAdClose(owner.activity, owner.posId);
    }

    @Override
    public void onAdReady(AdView adView) {
        Utils.log("QuickGameBaiduBannerAdImpl", "onAdReady " + adView);

        // Both positioning and resizing need styleInfo, which loadBannerAd sets; the height keeps
        // a fixed 6.7 width-to-height ratio, so a width of 670 gives 100 and a width of 300 gives
        // round(44.78) = 45.
        if (null != owner.listener) {
            ((BannerAdHelper) owner.getAdListener()).fixPosition(owner.styleInfo);
            int width = owner.styleInfo.getWidth();
            float ratio = 6.7f;
            int height = Math.round(width / ratio);
            owner.notifyResize(owner.styleInfo.getWidth(), height);
            owner.listener.onLoad();
        }

        owner.trackAdShow(owner.activity, owner.posId);

    }

    @Override
    public void onAdFailed(String msg) {
        Utils.log("QuickGameBaiduBannerAdImpl", "onAdFailed " + msg);
        // The SDK gives only a message, so the helper always receives -1 as the error code.
        int code = -1;
        String errorMsg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", code, msg);
        ToastUtils.show(owner.activity, errorMsg, Toast.LENGTH_LONG);

        if (null != owner.listener) {
            owner.listener.onError(code, msg);
        }

        owner.trackAdStatus(owner.activity, owner.posId);

    }

    @Override
    public void onAdSwitch() {
        Utils.log("QuickGameBaiduBannerAdImpl", "onAdSwitch");
    }

    @Override
    public void onAdClose(JSONObject json) {
        Utils.log("QuickGameBaiduBannerAdImpl", "onADClosed");

        if (null != owner.listener) {
            owner.listener.onClose();
        }
        // The helper hears of the close first; the container is then emptied and the AdView
        // destroyed.
        owner.closeBanner();
    }
}
