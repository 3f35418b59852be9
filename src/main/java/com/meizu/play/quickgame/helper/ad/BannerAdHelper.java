/*
 * Drives banner ads for the game. BannerEvent tags from the game become load, show, hide,
 * move-to-bottom and destroy calls on the bound QuickGameMobgiAd. The backend calls back onLoad,
 * onResize, onClose and onError, which post bannerAdvertise calls to the game on the GL thread.
 * Game ad ids are translated to backend ids with getRealId from the inherited id map. Each backend
 * call first checks that an ad object is bound; if none is, it logs and returns.
 */
package com.meizu.play.quickgame.helper.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.bean.BannerStyleInfo;
import com.meizu.play.quickgame.event.BannerEvent;
import com.meizu.play.quickgame.utils.DeviceUtils;
import com.meizu.play.quickgame.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdHelper extends BaseAdHelper {

    private static final String TAG = "BannerAdHelper";
    private final AppActivity activity;
    private final ViewGroup container;

    public BannerAdHelper(AppActivity activity, ViewGroup container) {
        super(activity);
        this.activity = activity;
        this.container = container;
    }

    /**
     * Moving the banner is delegated to the backend, using the container shared with
     * AdvertiseHelper.
     */
    private void setBannerToBottom() {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().setToBottom(container);
    }

    @Override
    public void onLoad() {
        JsCallbacks.evalOnGlThread(activity,
                "bannerAdvertiseLoad", "", 1);
    }

    /**
     * The reported size is sent to the game as width and height JSON built by toJsonSize.
     */
    @Override
    public void onResize(int styleWidth, int styleHeight) {
        Utils.log(TAG, "onResize");
        JsCallbacks.evalOnGlThread(activity,
                "bannerAdvertiseResize", toJsonSize(styleWidth, styleHeight), 1);
    }

    /**
     * Sizes the view from the style, where a width or height of 0 means WRAP_CONTENT, and offsets
     * it with left and top margins. A view that already has a parent is only laid out again. A new
     * view replaces all views the container held.
     */
    public void placeBanner(View bannerView, BannerStyleInfo style) {
        Utils.log(TAG, "showAd bannerStyleInfo =" + style);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(toWidthParam(style.getWidth()), toHeightParam(style.getHeight()));
        layoutParams.setMargins(style.getLeft(), style.getTop(), 0, 0);
        bannerView.setLayoutParams(layoutParams);
        if (bannerView.getParent() == null) {
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

    /**
     * Clamps an out-of-range style in place so the banner fits the screen, in this order: width,
     * height from width, top from height, then left. For example, on a 1080 by 2340 screen, width
     * 0, height 0, top -1 and left 50 become width 1080, height round(1080 / 6.4) = 169, top 2340
     * - 169 = 2171, and left 50.
     */
    public void fixPosition(BannerStyleInfo style) {

        int styleWidth = style.getWidth();
        int styleHeight = style.getHeight();
        int styleTop = style.getTop();
        int styleLeft = style.getLeft();


        Utils.log(TAG, "fixPosition bannerStyleInfo =" + style);
        if (styleWidth <= 0 || styleWidth > DeviceUtils.getScreenWidth(activity)) {
            Utils.log(TAG, "fixPosition change banner width  styleWidth =" + styleWidth);
            styleWidth = DeviceUtils.getScreenWidth(activity.getApplicationContext());
            style.setWidth(styleWidth);
        }
        // Height is derived from the possibly corrected width at a 6.4 to 1 ratio, so the width
        // must be fixed first.
        if (styleHeight <= 0 || styleHeight > DeviceUtils.getScreenHeight(activity)) {
            Utils.log(TAG, "fixPosition change height height  styleHeight =" + styleHeight);
            styleHeight = Math.round(styleWidth / 6.4F);
            style.setHeight(styleHeight);
        }
        // An off-screen top places the banner flush with the bottom edge, using the already
        // corrected height.
        if (styleTop < 0 || styleTop >= DeviceUtils.getScreenHeight(activity)) {
            styleTop = DeviceUtils.getScreenHeight(activity) - styleHeight;
            Utils.log(TAG, "fixPosition top超出范围，默认显示在底部，showAd change banner top  =" + styleTop);
            style.setTop(styleTop);
        }
        // An off-screen left moves the banner to the left edge.
        if (styleLeft < 0 || styleLeft >= DeviceUtils.getScreenWidth(activity)) {
            styleLeft = 0;
            Utils.log(TAG, "fixPosition left超出范围，默认显示在底部，showAd change banner styleLeft  =" + styleLeft);
            style.setLeft(styleLeft);
        }
    }

    @Override
    public void onClose() {
        Utils.log(TAG, "onClose");
        JsCallbacks.evalOnGlThread(activity,
                "bannerAdvertiseClose", "", 1);
    }

    /**
     * Passes this helper as the listener, so the backend's load, resize, close and error callbacks
     * come back here.
     */
    public void loadBanner(String meizuId, BannerStyleInfo bannerStyleInfo) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().loadBanner(meizuId, bannerStyleInfo, this);
    }

    /**
     * Zero maps to WRAP_CONTENT; any other value, negative included, is used as pixels unchanged.
     */
    private int toHeightParam(int styleHeight) {
        return styleHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : styleHeight;
    }

    private int toWidthParam(int styleWidth) {
        return styleWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : styleWidth;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }


    /**
     * The payload's key names depend on the platform version; see toErrorJson.
     */
    @Override
    public void onError(int code, String msg) {
        Utils.log(TAG, "onError: code =" + code + "msg =" + msg);
        JsCallbacks.evalOnGlThread(activity,
                "bannerAdvertiseError",
                toErrorJson(code, msg),
                1);
    }

    public void showBannerAd(String meizuId, BannerStyleInfo bannerStyleInfo) {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().showBanner(container, bannerStyleInfo);
    }


    /**
     * Handles "bannerAdvertiseDestroy" by destroying the backend ad while keeping it bound.
     */
    public void destroyBannerAd() {
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().destroyAd();
    }

    /**
     * Hides the banner without destroying it, so a later show can reuse the loaded ad.
     * destroyBannerAd releases it instead.
     */
    public void hideBanner() {
        Utils.log(TAG, "hideBannerAd id");
        if (getQuickGameAd() == null) {
            Utils.logE(TAG, "getQuickGameMobgiAd is null");
            return;
        }
        getQuickGameAd().hide();
    }

    /**
     * For 720 by 113 this gives {"width":720,"height":113}. A JSONException is printed, and the
     * partial object is returned.
     */
    public String toJsonSize(int styleWidth, int styleHeight) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("width", styleWidth);
            jsonObject.put("height", styleHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BannerEvent bannerAdEvent) {
        Utils.log(TAG, "onEvent: bannerAdEvent = " + bannerAdEvent.getTag());
        // Create and show translate the game's ad id with getRealId. Only create hands it to the
        // backend; show shows the banner that create loaded. Unknown tags are ignored.
        switch (bannerAdEvent.getTag()) {
            case "createBannerAd":
                loadBanner(getRealId(bannerAdEvent.getId()), bannerAdEvent.getStyle());
                break;
            case "bannerAdvertiseShow":
                showBannerAd(getRealId(bannerAdEvent.getId()), bannerAdEvent.getStyle());
                break;
            case "bannerAdvertiseHide":
                hideBanner();
                break;
            case "bannerAdvertiseSetToBottom":
                setBannerToBottom();
                break;
            case "bannerAdvertiseDestroy":
                destroyBannerAd();
                break;
            default:

        }
    }
}
