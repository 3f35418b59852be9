/*
 * Builds a signed request for the cocos2d-js library file. It hands the HttpResult<JsbBean> reply
 * to JsbSuccessConsumer and any failure to JsbErrorConsumer. The ABI flag is fixed at construction
 * and changes only the requested file name.
 */
package com.meizu.play.quickgame.request;

import android.content.Context;

import com.meizu.play.quickgame.bean.JsbBean;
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

/**
 * Requests the cocos2d-js native library matching the device ABI (32 or 64 bit).
 */
public class JsbRequest extends BaseData2 {

    public static final String TAG = "JsbRequest";
    private final Context context;
    /**
     * Final, so one instance always asks for the same file.
     */
    private final boolean isAbi64;

    public JsbRequest(Context context, boolean isAbi64) {
        this.context = context;
        this.isAbi64 = isAbi64;
    }

    /**
     * The map already holds the signature when this runs; the result passes through
     * NonNullJsbFilter.
     */
    private static Observable<HttpResult<JsbBean>> createObservable(Map<String, String> map, String sign) {
        return ApiClient.getInstance().getApi()
                .getConfigFile(map).filter(new NonNullJsbFilter());
    }

    /**
     * Ignores data; every value comes from the context, the device helpers, the presenter and the
     * ABI flag.
     */
    public void loadData(final SubscribeCallback callback, String...data) {
        Utils.log(TAG, "loadData...mIsAbi64 =" + isAbi64);
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", DeviceUtils.getDeviceIdentifier(context));
        // Taken from the presenter, whereas AdListRequest takes the platform version from its
        // caller.
        map.put("platformVersion", GameAppPresenter.getPlatformVersion() + "");
        // For example, isAbi64 true sends libcocos2djs_64.so and false sends libcocos2djs_32.so.
        map.put("fileName", isAbi64 ? "libcocos2djs_64.so" : "libcocos2djs_32.so");
        map.put("productType", DeviceUtils.getModel());
        map.put("sn", DeviceUtils.getDeviceSerial());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("sdkVersion", GameAppPresenter.getSaasSdkVersion() + "");
        map.put("androidVersion", DeviceUtils.getOsVersion());
        map.put("brand", DeviceUtils.getBrand());

        // Signed over all nine entries above, and the sign entry goes in only afterwards. Unlike
        // the ad list request, no app id is added.
        String sign = SignUtils.getSign(map);
        map.put("sign", sign);
        Utils.log(TAG, "loadData...sign =" + sign);
        // Network work is subscribed on Schedulers.computation(), and results come back on the main thread.
        // Reassigning drops the previous handle.
        disposable = JsbRequest.createObservable(map, sign)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsbSuccessConsumer(this, callback), new JsbErrorConsumer(this, callback));
    }
}
