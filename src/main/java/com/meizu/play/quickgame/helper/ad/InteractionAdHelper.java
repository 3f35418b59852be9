/*
 * Handles interstitial ads. AudioEvent tags from the game become load, load-report and show calls
 * on the bound QuickGameMobgiAd. The backend's load, close and error callbacks are posted to the
 * game as insertAdvertise calls on the GL thread. Each backend call checks for a bound ad first.
 */
package com.meizu.play.quickgame.helper.ad;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.event.AudioEvent;
import com.meizu.play.quickgame.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractionAdHelper extends BaseAdHelper {

    private static final String TAG = "InteractionAdHelper";
    private final AppActivity activity;

    public InteractionAdHelper(AppActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        Utils.log(TAG, "onError: code =" + code + "msg =" + msg);
        JsCallbacks.evalOnGlThread(activity, "insertAdvertiseError",
                toErrorJson(code, msg), 1);
    }

    @Override
    public void onClose() {
        Utils.log(TAG, "onClose");
        JsCallbacks.evalOnGlThread(activity,
                "insertAdvertiseClose", "", 1);
    }

    /**
     * Passes this helper as the listener, so the backend's callbacks for this load reach onLoad,
     * onClose and onError here.
     */
    public void loadInsertAd(String meizuId) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().loadAd(meizuId, this);
    }

    @Override
    public void onLoad() {
        Utils.log(TAG, "onLoad");
        JsCallbacks.evalOnGlThread(activity,
                "insertAdvertiseLoad", "", 1);
    }

    /**
     * Reports the game's load request for the translated id to the backend rather than starting a
     * new load.
     */
    public void handleInsertLoad(String meizuId) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().reportLoad(meizuId);
    }

    /**
     * Shows whatever ad the backend last loaded; the show call carries no id.
     */
    public void showInsertAd(String meizuId) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().showInsertAd();
    }

    /**
     * Each handled tag translates the game's id with getRealId before use. Unknown tags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AudioEvent interactionAdEvent) {
        Utils.log(TAG, "onEvent: interactionAdEvent = " + interactionAdEvent.getTag());
        switch (interactionAdEvent.getTag()) {
            case "createInsertAd":
                loadInsertAd(getRealId(interactionAdEvent.getId()));
                break;
            case "insertAdvertiseLoad":
                handleInsertLoad(getRealId(interactionAdEvent.getId()));
                break;
            case "insertAdvertiseShow":
                showInsertAd(getRealId(interactionAdEvent.getId()));
                break;
            default:
        }
    }
}
