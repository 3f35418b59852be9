/*
 * Builds a signed query for the ad list and runs it through RxJava. loadData fills a parameter map
 * from device data, the two caller values and the presenter's SDK version and app id. It then
 * signs the map, adds the signature and subscribes, so the reply reaches AdListSuccessConsumer or
 * AdListErrorConsumer on the main thread.
 */
package com.meizu.play.quickgame.request;

import android.content.Context;

import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.callback.ApiClient;
import com.meizu.play.quickgame.callback.BaseData2;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.net.entity.HttpResult;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.DeviceUtils;
import com.meizu.play.quickgame.utils.SignUtils;
import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AdListRequest extends BaseData2 {
    public static final String TAG = "AdListRequest";
    private final Context context;

    public AdListRequest(Context context) {
        this.context = context;
    }

    /**
     * Calls the API's getAds with the full map, signature included, and passes the result through
     * NonNullAdsFilter.
     */
    private static Observable<HttpResult<AdsListBean>> createObservable(Map<String, String> map, String sign) {
        return ApiClient.getInstance().getApi()
                .getAds(map).filter(new NonNullAdsFilter());
    }

    // data[0]: platform version, data[1]: game package name
    public void loadData(final SubscribeCallback callback, String...data) {
        Utils.log(TAG, "loadData...");
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", DeviceUtils.getDeviceIdentifier(context));
        // The current time in milliseconds as a decimal string, so the signed map differs on each
        // call.
        map.put("timestamp", System.currentTimeMillis() + "");
        // data must hold at least two values. Otherwise data[0] or data[1] throws
        // ArrayIndexOutOfBoundsException before any request is made.
        map.put("platformVersion", data[0]);
        map.put("sn", DeviceUtils.getDeviceSerial());
        map.put("gamePn", data[1]);
        map.put("sdkVersion",  GameAppPresenter.getSaasSdkVersion() + "");
        map.put("androidVersion",  DeviceUtils.getOsVersion());
        map.put("brand",  DeviceUtils.getBrand());
        map.put("productType",  DeviceUtils.getModel());

        // Added before signing so the app id is covered by the signature.
        map.put("appId", GameAppPresenter.getSaasAppId());
        // The signature is computed before the sign entry exists, so the sign key is never part of
        // its own input. Moving this below the put would change the value.
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        Utils.log(TAG, "loadData...sign =" + sign);
        // The new subscription handle replaces the one from any earlier call on this instance.
        disposable = AdListRequest.createObservable(map, sign)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdListSuccessConsumer(this, callback), new AdListErrorConsumer(this, callback));
    }
}
