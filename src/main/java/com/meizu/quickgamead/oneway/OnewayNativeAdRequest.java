/*
 * Makes the campaign API call for a native ad. loadData puts the publisher id, the token and the
 * current time into a map. requestNativeAd calls fetchCampaign with them and filters out null
 * beans. The result comes on the main thread to SuccessConsumer or ErrorConsumer, and both pass it
 * on to the given SubscribeCallback. The subscription is kept in the inherited disposable field.
 */
package com.meizu.quickgamead.oneway;

import com.meizu.play.quickgame.bean.OnewayNativeDataBean;
import com.meizu.play.quickgame.bean.OnewayNativeRequestBean;
import com.meizu.play.quickgame.callback.BaseData2;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.utils.Utils;

import app.oneway.net.OnewayApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OnewayNativeAdRequest extends BaseData2 {

    private Observable<OnewayNativeDataBean> requestNativeAd(Map<String, String> publisherMap,OnewayNativeRequestBean onewayNativeRequestBean) {
        // The timestamp is stored in the map as a string and parsed back to a long here.
        return OnewayApiClient.getInstance().getApi().fetchCampaign(publisherMap.get("publishId"), publisherMap.get("token"),Long.valueOf(publisherMap.get("timestamp")), onewayNativeRequestBean).filter(new NonNullBeanFilter(this));
    }

    /**
     * publisherId must hold at least two values, publisher id first and token second; with fewer,
     * indexing throws ArrayIndexOutOfBoundsException. bean must be an OnewayNativeRequestBean, or
     * the cast below fails.
     */
    public void loadData(final SubscribeCallback callback, Object bean, String... publisherId) {
        Utils.log("NativeAdRequest", "loadData...");

        Map<String, String> publisherMap = new HashMap<>();
        publisherMap.put("publishId", publisherId[0]);
        publisherMap.put("token", publisherId[1]);
        publisherMap.put("timestamp", System.currentTimeMillis() + "");

        // The work is subscribed on the computation scheduler, and results are observed on the
        // main thread because the callbacks update listeners and start activities.
        disposable = requestNativeAd(publisherMap, (OnewayNativeRequestBean) bean)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer(this,callback),new ErrorConsumer(this,callback));
    }


}
