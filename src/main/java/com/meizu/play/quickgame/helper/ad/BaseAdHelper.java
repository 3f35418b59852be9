/*
 * Common base for the per-format ad helpers. It holds the bound QuickGameMobgiAd, the ad type, and
 * the map from game-facing ad ids to backend ad ids, and it translates ids in both directions. The
 * callback hooks onLoad, onShow, onClose, onResize and onLoadWithData do nothing here; subclasses
 * override them to report to the game. toErrorJson formats errors for those reports, and destroy
 * releases the bound ad after the base helper's teardown.
 */
package com.meizu.play.quickgame.helper.ad;

import android.view.ViewGroup;

import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.helper.BaseHelper;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAdHelper extends BaseHelper {

    private static final String TAG = "BaseAdHelper";
    private final AppActivity activity;
    private QuickGameMobgiAd quickGameAd;

    /**
     * Game-facing id to backend ad id, set by AdvertiseHelper.loadAds and null until then.
     */
    private HashMap<String, String> adIdMap;
    private int adType;

    public BaseAdHelper(AppActivity activity) {
        this.activity = activity;
        init();
    }

    private void init() {

    }



    public int getAdType() {
        return adType;
    }


    public void onLoad() {

    }

    public void onShow() {

    }

    /**
     * From platform version 1080 on, code 3 with message m gives {"errCode":3,"errMsg":"m"}. Older
     * versions give {"code":3,"msg":"m"}.
     */
    public String toErrorJson(int code, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            String errMsg = "msg";
            if (GameAppPresenter.getMinPlatFormVersion() >= 1080) {
                jsonObject.put("errCode", code);
                errMsg = "errMsg";
            } else {
                jsonObject.put("code", code);
            }
            jsonObject.put(errMsg, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Reverse lookup over the id map. When several ids map to realId, the first in HashMap
     * iteration order wins, and that order is not defined. With no match, it returns "-200".
     */
    public String getMeizuId(String realId) {
        List<String> meizuIds = new ArrayList<>();
        for (String key : adIdMap.keySet()) {
            if (adIdMap.get(key).equals(realId)) {
                meizuIds.add(key);
            }
        }
        String id;
        if (meizuIds.size() > 0) {
            id = meizuIds.get(0);
        } else {
            id = "-200";
        }
        Utils.log(TAG, "getMeizuId meizuId =" + id + "adId =" + realId);
        return id;
    }

    public void onClose() {

    }

    public void onError(int code, String msg) {
        // Subclasses are expected to override this.
        throw null;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void onResize(int width, int height) {
    }

    /**
     * A null argument is ignored, so an earlier binding stays. bindHelper registers this helper
     * with the ad object to receive its callbacks.
     */
    public void setQuickGameAd(QuickGameMobgiAd quickGameAd) {
        Utils.log(TAG, "setQuickGameMobgiAd quickGameMobgiAd=" + quickGameAd);
        if (quickGameAd == null) {
            return;
        }
        this.quickGameAd = quickGameAd;
        this.quickGameAd.bindHelper(this);
    }


    public QuickGameMobgiAd getQuickGameAd() {
        return quickGameAd;
    }

    void setAdIdMap(HashMap<String, String> idMap) {
        this.adIdMap = idMap;
    }


    @Override
    public void destroy() {
        super.destroy();
        Utils.log(TAG, "BaseAdHelper destroy");
        if (quickGameAd != null) {
            quickGameAd.onDestroy();
        }
    }

    /**
     * Banner helpers override this to return their container; other formats have none.
     */
    public ViewGroup getContainer() {
        return null;
    }

    /**
     * A null or empty map gives "-200". A map that holds "-4" under key "-4" answers "-4" for
     * every id. Otherwise a direct lookup is returned, which is null for an unknown id.
     */
    public String getRealId(String meizuId) {
        String realId;
        if (adIdMap == null || adIdMap.size() <= 0) {
            realId = "-200";
        } else {
            Utils.DebugLog(TAG, "getRealId mIdMap =" + adIdMap + "size =" + adIdMap.size());
            if ("-4".equals(adIdMap.get("-4"))) {
                Utils.log(TAG, "getRealId -4");
                return "-4";
            }
            realId = adIdMap.get(meizuId);
        }
        Utils.log(TAG, "getRealId meizuId =" + meizuId + "realId =" + realId);
        return realId;
    }

    public void onLoadWithData(String data) {
    }
}
