/*
 * Handles native ads. ContentEvent tags from the game become load, load-report, click-report,
 * show-report and destroy calls on the bound QuickGameMobgiAd. Backend load and error callbacks
 * are posted to the game as nativeAdvertise calls on the GL thread. Each backend call checks for a
 * bound ad first and logs and returns when none is bound.
 */
package com.meizu.play.quickgame.helper.ad;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.event.ContentEvent;
import com.meizu.play.quickgame.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NativeAdHelper extends BaseAdHelper {

    private static final String TAG = "NativeAdHelper";
    private final AppActivity activity;

    public NativeAdHelper(AppActivity activity) {
        super(activity);
        this.activity = activity;
    }


    private void handleNativeLoad(String meizuId) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().reportLoad(meizuId);
    }

    /**
     * Click reports take an id straight from the event content, without getRealId translation.
     */
    private void handleClickReport(String meizuId) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().reportClick(meizuId);
    }

    private void handleShowReport(String meizuId) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().reportShow(meizuId);
    }

    /**
     * Destroys the backend ad but keeps it bound, so a later create can load through the same
     * object.
     */
    private void handleDestroy() {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().destroyAd();
    }

    @Override
    public void onError(int code, String msg) {
        Utils.log(TAG, "onError: code =" + code + "msg =" + msg);
        JsCallbacks.evalOnGlThread(activity, "nativeAdvertiseError",
                toErrorJson(code, msg),
                1);
    }

    /**
     * Unlike the other formats, the load callback carries a payload from the backend, which is
     * passed to the game unchanged.
     */
    @Override
    public void onLoadWithData(String extra) {
        Utils.log(TAG, "onLoad");
        JsCallbacks.evalOnGlThread(activity, "nativeAdvertiseLoad", extra, 1);
    }

    /**
     * Passes this helper as the listener, so onLoadWithData and onError here receive the results.
     */
    public void loadNativeAd(String meizuId) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().loadAd(meizuId, this);
    }


    /**
     * Create and load use the translated id, while the click and show reports use the event
     * content as it stands. Unknown tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentEvent nativeAdEvent) {
        Utils.log(TAG, "onEvent: nativeAdEvent = " + nativeAdEvent.getTag());
        switch (nativeAdEvent.getTag()) {
            case "createNativeAdvertise":
                loadNativeAd(getRealId(nativeAdEvent.getId()));
                break;
            case "nativeAdvertiseLoad":
                handleNativeLoad(getRealId(nativeAdEvent.getId()));
                break;
            case "nativeAdvertiseReportClick":
                handleClickReport(nativeAdEvent.getContent());
                break;
            case "nativeAdvertiseReportShow":
                handleShowReport(nativeAdEvent.getContent());
                break;
            case "nativeAdvertiseDestroy":
                handleDestroy();
                break;
            default:
        }
    }
}
