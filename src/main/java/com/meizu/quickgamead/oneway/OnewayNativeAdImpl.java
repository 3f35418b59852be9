/*
 * Loads one native ad from a remote campaign API and handles what the user then does with it.
 * reportLoad builds a request bean that describes the device and passes it to
 * OnewayNativeAdRequest together with a LoadCallback. On success the callback stores the response
 * in nativeAdData and sends the listener JSON built by toNativeAdJson. reportShow and reportClick
 * then read nativeAdData and fire the matching tracking URLs through reportAd and OkHttp. A click
 * opens the app store, follows a deeplink or starts a download through a DownloadInstaller, which
 * is created lazily and has its package receiver unregistered in destroyAd and onDestroy.
 */
package com.meizu.quickgamead.oneway;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import app.ad.loader.NativeQuickGameAd;
import app.oneway.net.DownloadInstaller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meizu.play.quickgame.bean.NativeAdListBean;
import com.meizu.play.quickgame.bean.OnewayNativeDataBean;
import com.meizu.play.quickgame.bean.OnewayNativeRequestBean;
import com.meizu.play.quickgame.utils.DeviceUtils;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.network.NetworkUtils;
import com.meizu.quickgamead.bean.LimitBean;

import com.google.gson.Gson;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OnewayNativeAdImpl extends NativeQuickGameAd {
    private final String appName;
    private final String ip;
    private final String token;
    private final String publishId;
    private final Context appContext;
    private final String TAG = "QuickGameOneWayNativeAdImpl";
    /**
     * Sent to the server as the request's apiVersion.
     */
    private final String VERSION = "1.5.6";
    /**
     * The last successful load result, set by LoadCallback. It is null until then, and while it or
     * its data is null reportAd sends nothing.
     */
    OnewayNativeDataBean nativeAdData;
    /**
     * Created on the first download-type click and then reused. Its package receiver has to be
     * unregistered on teardown.
     */
    private DownloadInstaller clickHandler;
    /**
     * Package-private so that LoadCallback can pass it to trackAdStatus. It is also used to start
     * intents and to measure the screen height.
     */
    final Activity activity;

    public OnewayNativeAdImpl(Activity activity, LimitBean limit, String ip, String appName, String publishId, String token) {
        super(activity, limit);
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.ip = ip;
        this.appName = appName;
        this.publishId = publishId;
        this.token = token;
    }

    /**
     * Wraps the one ad as a one-element list under the key adList, for example {"adList":[{adId:
     * sessionId, title, desc: appName, interactionType, icon, imgUrlList}]}. The desc field
     * carries the app name, not a description. If the response has no data, an empty string is
     * returned instead of JSON.
     */
    String toNativeAdJson(OnewayNativeDataBean nativeData) {
        ArrayList<NativeAdListBean> nativeBean = new ArrayList<>();
        NativeAdListBean bean = new NativeAdListBean();
        if (nativeData.getData() == null) {
            Utils.logE(TAG, "error getData is null");
            return "";
        }
        bean.setAdId(nativeData.getData().getSessionId());
        bean.setTitle(nativeData.getData().getTitle());
        bean.setDesc(nativeData.getData().getAppName());
        bean.setInteractionType(nativeData.getData().getInteractionType());
        bean.setIcon(nativeData.getData().getAppIcon());
        List<String> imgUrlList = new ArrayList<String>();
        // Each image adds only its URL, in server order. getImages is expected to be non-null
        // here.
        for (int i = 0; i < nativeData.getData().getImages().size(); i++) {
            imgUrlList.add(nativeData.getData().getImages().get(i).getUrl());
        }
        bean.setImgUrlList(imgUrlList);
        nativeBean.add(bean);
        JSONObject json = new JSONObject();
        json.put("adList", JSON.toJSON(nativeBean));
        return json.toString();
    }

    /**
     * Sends one asynchronous request with OkHttp's default GET method to a single tracking URL.
     * ReportCallback only logs the result, and a failed hit is not retried.
     */
    private void reportByOkHttp(String url, String action) {
        Utils.log(TAG, "reportByOkHttp url =" + url + "action =" + action);
        // A new client is built for every URL, so separate tracking hits share no connection pool.
        OkHttpClient client = new OkHttpClient();
        // The default User-Agent is replaced with the value from NetworkUtils, the same value the
        // load request sends in its userAgent field.
        Request request = new Request.Builder()
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", NetworkUtils.getUserAgent(appContext))
                .build();
        Call call = client.newCall(request);
        call.enqueue(new ReportCallback(this, action));
    }

    /**
     * Fills the campaign request with the placement id, app identity, device, network and screen
     * details. The values are read again on every load.
     */
    private OnewayNativeRequestBean buildRequest(String id) {
        OnewayNativeRequestBean onewayNativeRequestBean = new OnewayNativeRequestBean();
        onewayNativeRequestBean.setPlacementId(id);
        onewayNativeRequestBean.setAndroidId(DeviceUtils.getAndroidId(appContext));
        onewayNativeRequestBean.setAppName(appName);
        onewayNativeRequestBean.setSubAffId("up小游戏");
        // The orientation depends on adListener, so the listener has to be set before reportLoad
        // for the ad type to count.
        onewayNativeRequestBean.setOrientation(orientation());
        onewayNativeRequestBean.setApiLevel(Build.VERSION.SDK_INT);
        onewayNativeRequestBean.setApiVersion(VERSION);
        onewayNativeRequestBean.setOs(1);
        onewayNativeRequestBean.setDeviceType(1);
        onewayNativeRequestBean.setOsVersion(DeviceUtils.getOsVersion());
        onewayNativeRequestBean.setApiVersion(VERSION);
        onewayNativeRequestBean.setBundleId(appContext.getPackageName());
        onewayNativeRequestBean.setBundleVersion(GamePackageUtils.getAppVersionName(appContext));
        onewayNativeRequestBean.setConnectionType(NetworkUtils.getNetworkClass(appContext));
        onewayNativeRequestBean.setNetworkType(NetworkUtils.getNetworkTypeCode(appContext));
        onewayNativeRequestBean.setDeviceMake(DeviceUtils.getProduct());
        onewayNativeRequestBean.setDeviceModel(DeviceUtils.getModel());
        onewayNativeRequestBean.setImei(DeviceUtils.getDeviceIdentifier(appContext));
        onewayNativeRequestBean.setImsi(DeviceUtils.getSubscriberId(appContext));
        onewayNativeRequestBean.setOaid(DeviceUtils.getOaid());
        onewayNativeRequestBean.setIp(this.ip);
        onewayNativeRequestBean.setMac(NetworkUtils.getMacAddress(appContext));
        onewayNativeRequestBean.setWifiBSSID(NetworkUtils.getWifiBssid(appContext));
        onewayNativeRequestBean.setWifiSSID(NetworkUtils.getWifiSsid(appContext));
        // Language and time zone are fixed values and are not read from the device.
        onewayNativeRequestBean.setLanguage("zh_CN");
        onewayNativeRequestBean.setTimeZone("GMT+08:00");
        onewayNativeRequestBean.setNetworkOperator(NetworkUtils.getNetworkOperator(appContext));
        onewayNativeRequestBean.setSimOperator(NetworkUtils.getSimOperator(appContext));
        onewayNativeRequestBean.setScreenDensity(DeviceUtils.getDensityDpi(appContext));
        onewayNativeRequestBean.setScreenHeight(DeviceUtils.getScreenHeight(activity));
        onewayNativeRequestBean.setScreenWidth(DeviceUtils.getScreenWidth(appContext));
        onewayNativeRequestBean.setScreenInch((float) DeviceUtils.getScreenDiagonalInches(appContext));
        onewayNativeRequestBean.setUserAgent(NetworkUtils.getUserAgent(appContext));
        // Logs the whole bean as JSON, device identifiers included.
        Utils.log(TAG, "build param onewayNativeRequestBean =" + new Gson().toJson(onewayNativeRequestBean));
        return onewayNativeRequestBean;
    }

    //V（竖）  H(横)
    private String orientation() {
        int adType;
        if (adListener != null) {
            adType = adListener.getAdType();
        } else {
            adType = 7;
        }
        if (6 == adType) {
            return "H";
        }
        return "V";
    }

    private void openMarket(String appStoreId) {
        try {
            android.net.Uri uri = android.net.Uri.parse("market://details?id=" + appStoreId);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.meizu.mstore");
            // These extras tell the store which package sent the user there and from what kind of
            // ad.
            intent.putExtra("source_apkname", activity.getPackageName());
            intent.putExtra("source_info", "oneway native ad");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            Toast.makeText(activity, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps an action tag to its list of tracking URLs in the loaded ad and requests each URL. It
     * is called from this class and also from DownloadInstaller through ActionReporterImpl.
     */
    final void reportAd(String action) {
        Utils.log(TAG, "reportAd action =" + action);
        if (nativeAdData == null || nativeAdData.getData() == null) {
            Utils.logE(TAG, "reportAd error mOnewayNativeDataBean=" + nativeAdData);
            return;
        }
        List<String> urls = new ArrayList<>();
        // An unknown tag leaves the list empty, so nothing is sent. For example, report_click on
        // an ad with two click URLs sends two requests.
        switch (action) {
            case "report_show":
                urls = nativeAdData.getData().getTrackingEvents().getShow();
                break;
            case "report_download_start":
                urls = nativeAdData.getData().getTrackingEvents().getApkDownloadStart();
                break;
            case "report_download_finish":
                urls = nativeAdData.getData().getTrackingEvents().getApkDownloadFinish();
                break;
            case "report_download_error":
                urls = nativeAdData.getData().getTrackingEvents().getApkDownloadError();
                break;
            case "report_dp_success":
                urls = nativeAdData.getData().getTrackingEvents().getDp();
                break;
            case "report_dp_fail":
                urls = nativeAdData.getData().getTrackingEvents().getDpFail();
                break;
            case "report_click":
                urls = nativeAdData.getData().getTrackingEvents().getClick();
                break;
            case "report_package_added":
                urls = nativeAdData.getData().getTrackingEvents().getPackageAdded();
                break;
            case "report_active_open":
                urls = nativeAdData.getData().getTrackingEvents().getActiveOpen();
                break;
            default:
                break;
        }
        for (int i = 0; i < urls.size(); i++) {
            reportByOkHttp(urls.get(i), action);
        }
    }

    @Override
    public void reportShow(String adId) {
        Utils.log(TAG, "reportAdShow adId =" + adId);
        reportAd("report_show");
    }

    @Override
    public void reportClick(String adId) {
        // Reads nativeAdData without a null check, so a successful load has to come before any
        // click.
        final int interactionType = this.nativeAdData.getData().getInteractionType();
        Utils.log(TAG, "reportClick adId =" + adId + "interactionType " + interactionType);
        // The click is reported before the action below, so it is counted even when the market or
        // deeplink launch fails.
        reportAd("report_click");
        switch (interactionType) {
            case 0://打开市场
                openMarket(nativeAdData.getData().getAppStoreId());
                break;
            case 1://deeplink
                Intent intent = null;
                try {
                    // parseUri turns the deeplink string into an Intent. A malformed string throws
                    // URISyntaxException, which is reported as report_dp_fail.
                    intent = Intent.parseUri(nativeAdData.getData().getDeeplink(), Intent.URI_INTENT_SCHEME);
                    // Adding the browsable category and clearing the component and selector stop
                    // the deeplink from naming an explicit target, so only activities that accept
                    // browsable intents can receive it.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // If no activity can handle the deeplink, the click URL is opened in a browser
                    // instead, and neither deeplink result is reported.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        Utils.log(TAG, "应用存在，deeplink跳转");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        reportAd("report_dp_success");
                    } else {
                        Utils.log(TAG, "应用不存在，打开浏览器");
                        Uri uri = Uri.parse(nativeAdData.getData().getClickUrl());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(browserIntent);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    reportAd("report_dp_fail");
                }
                break;
            case 2:
                // The installer is built once with an ActionReporterImpl, so its download and
                // install events come back through reportAd under their report_ tags.
                if (clickHandler == null) {
                    clickHandler = new DownloadInstaller(activity, new ActionReporterImpl(this));
                }
                clickHandler.startDownload(nativeAdData.getData().getAppName(), nativeAdData.getData().getClickUrl());
                break;
            default:
        }
    }

    /**
     * Unregisters the installer's package receiver. If no download click ever happened, there is
     * nothing to release.
     */
    @Override
    public void destroyAd() {
        if (clickHandler != null) {
            clickHandler.unregisterPackageReceiver();
        }
    }

    /**
     * Each load builds a new request object. The callback keeps the placement id so that failures
     * can be tracked against it.
     */
    @Override
    public void reportLoad(String placementId) {
        Utils.log(TAG, "load id =" + placementId);
        OnewayNativeRequestBean onewayNativeRequestBean = buildRequest(placementId);
        OnewayNativeAdRequest onewayNativeAdRequest = new OnewayNativeAdRequest();
        onewayNativeAdRequest.loadData(new LoadCallback(this, placementId), onewayNativeRequestBean, publishId, token);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then the same receiver cleanup as destroyAd.
        super.onDestroy();
        if (clickHandler != null) {
            clickHandler.unregisterPackageReceiver();
        }
    }
}
