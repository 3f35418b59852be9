/*
 * Adapts the ad-list request's subscription callback to the factory. A successful response passes
 * its ad details, anti-cheating limits and IP to buildAdsMap. A failed request, or a response that
 * throws while building, passes empty lists and an empty IP instead, so the map holds only default
 * ads. Each outcome ends in a buildAdsMap call, and that call notifies the registration listener.
 */
package app.ad.loader;

import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.utils.Utils;

import java.util.ArrayList;

class AdsListCallback implements SubscribeCallback<AdsListBean> {
    final QuickGameAdFactory factory;

    final AdRegistListener listener;

    AdsListCallback(QuickGameAdFactory f, AdRegistListener l) {
        this.factory = f;
        this.listener = l;
    }

    @Override
    public void onSubscribeSuccess(AdsListBean adsListBean) {
        Utils.log("QuickGameAdFactory","loadAdsList onSubscribeSuccess adsListBean =" + adsListBean);
        // An exception falls back to the same empty lists as a failed request, so the
        // listener still gets its registration callback.
        try {
            factory.buildAdsMap(adsListBean.getGameAdDetailVos(),
                    adsListBean.getAntiCheatingVos(),
                    listener, adsListBean.getIp());
        } catch (Exception e) {
            e.printStackTrace();
            factory.buildAdsMap(new ArrayList<>(), new ArrayList<>(), listener, "");
        }
    }

    @Override
    public void onSubscribeFail(int code) {
        Utils.log("QuickGameAdFactory","loadAdsList onSubscribeFail code =" + code);
        factory.buildAdsMap(new ArrayList<>(), new ArrayList<>(), listener, "");
    }
}
