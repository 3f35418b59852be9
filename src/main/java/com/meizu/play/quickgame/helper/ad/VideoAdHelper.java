/*
 * Connects a rewarded-video ad SDK and the game's JavaScript in both directions. Requests arrive
 * as VideoAdEvent posts delivered on the main thread. onEvent maps each tag to create, report-load
 * or show on the ad object from the base class, after passing the id through getRealId. SDK
 * callbacks for load, error, close and show come back through the overridden listener methods, and
 * each of these fires a named JavaScript callback on the GL thread.
 */
package com.meizu.play.quickgame.helper.ad;

import android.content.Intent;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.event.VideoAdEvent;
import com.meizu.play.quickgame.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoAdHelper extends BaseAdHelper {
    /**
     * Used for the JavaScript callbacks and for the reorder in moveAppActivityToFront; because it
     * is final, it is null only if the constructor was given null.
     */
    private final AppActivity appActivity;

    public VideoAdHelper(AppActivity appActivity) {
        super(appActivity);
        this.appActivity = appActivity;
    }

    /**
     * Sends the SDK error code and message to JavaScript under videoAdvertiseError, as a JSON
     * payload built by toErrorJson.
     */
    @Override
    public void onError(int code, String msg) {
        Utils.log("VideoAdHelper", "onError: code =" + code + "msg =" + msg);
        JsCallbacks.evalOnGlThread(appActivity, "videoAdvertiseError", toErrorJson(code, msg), 1);
    }

    /**
     * Brings the running game activity back above the ad screen by starting its own intent with
     * REORDER_TO_FRONT, which reuses the existing instance instead of creating a new one; setFlags
     * replaces any flags the intent already carried.
     */
    private void moveAppActivityToFront() {
        Utils.log("VideoAdHelper", "moveAppActivityToFront");
        if (appActivity == null) {
            Utils.logE("VideoAdHelper", "Error moveAppActivityToFront mAppActivity is null");
            return;
        }

        Intent intent = appActivity.getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        appActivity.startActivity(intent);
    }

    /**
     * The reorder is requested before the videoAdvertiseClose callback is queued, and the callback
     * carries an empty payload.
     */
    @Override
    public void onClose() {
        Utils.log("VideoAdHelper", "onClose");
        moveAppActivityToFront();
        JsCallbacks.evalOnGlThread(appActivity, "videoAdvertiseClose", "", 1);
    }

    /**
     * This helper is passed as the listener for the SDK's callbacks; if there is no ad object, the
     * request is dropped after a log and JavaScript gets no callback.
     */
    public void loadVideoAd(String adPlatId) {
        if (getQuickGameAd() == null) {
            Utils.logE("VideoAdHelper", "getQuickGameMobgiAd is null");
            return;
        }

        getQuickGameAd().loadAd(adPlatId, this);
    }

    @Override
    public void onLoad() {
        Utils.log("VideoAdHelper", "onLoad");
        JsCallbacks.evalOnGlThread(appActivity, "videoAdvertiseLoad", "", 1);
    }

    /**
     * Forwards a load report for the id to the ad object; like the other entry points, it only
     * logs when the ad object is missing.
     */
    public void handleVideoLoad(String adId) {
        if (getQuickGameAd() == null) {
            Utils.logE("VideoAdHelper", "getQuickGameMobgiAd is null");
            return;
        }

        getQuickGameAd().reportLoad(adId);
    }

    /**
     * 视频播放完成
     */
    @Override
    public void onShow() {
        Utils.log("VideoAdHelper", "onReward");
        // The reward callback carries an empty payload.
        JsCallbacks.evalOnGlThread(appActivity, "videoAdvertiseRewarded", "", 1);
    }


    public void showVideoAd(String adId) {
        if (getQuickGameAd() == null) {
            Utils.logE("VideoAdHelper", "getQuickGameMobgiAd is null");
            return;
        }

        // Reached only after the null check; a missing ad object only produces a log line.
        getQuickGameAd().showInsertAd();
    }

    /**
     * Runs on the main thread whatever thread posted the event, so the SDK calls below happen on
     * the UI thread. Unknown tags hit the default branch and are ignored. For example, tag
     * createRewardedVideoAd with id X calls loadVideoAd(getRealId(X)).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoAdEvent videoAdEvent) {
        Utils.log("VideoAdHelper", "onEvent: videoAdEvent = " + videoAdEvent.getTag());
        switch (videoAdEvent.getTag()) {
            case "videoAdvertiseLoad":
                handleVideoLoad(getRealId(videoAdEvent.getId()));
                break;
            case "createRewardedVideoAd":
                loadVideoAd(getRealId(videoAdEvent.getId()));
                break;
            case "videoAdvertiseShow":
                showVideoAd(getRealId(videoAdEvent.getId()));
                break;
            default:
                break;

        }
    }

}
