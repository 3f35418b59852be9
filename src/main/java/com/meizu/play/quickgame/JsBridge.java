/*
 * Exposes static entry points that the game's JavaScript side calls into native code. Most methods
 * do no work themselves: they wrap their arguments in an event object, mark it with a tag string
 * or numeric code, and post it on the default EventBus, so any result comes back through the
 * subscribers of those events rather than as a return value. A few methods return a value
 * directly: version queries, the Sync file operations that delegate to FileUtils2, session storage
 * reads, and two getters that post an event and then return a shared static string. Keyboard and
 * font-offset calls go straight to Cocos classes. Subscribers tell requests apart by event class
 * plus tag or code, so those strings and numbers form a contract with the receiving side.
 */
package com.meizu.play.quickgame;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.bean.BannerStyleInfo;
import com.meizu.play.quickgame.event.AccelerometerEvent;
import com.meizu.play.quickgame.event.AppInfoEvent;
import com.meizu.play.quickgame.event.AudioEvent;
import com.meizu.play.quickgame.event.BannerEvent;
import com.meizu.play.quickgame.event.ContentEvent;
import com.meizu.play.quickgame.event.EmptyEvent;
import com.meizu.play.quickgame.event.ErrorEvent;
import com.meizu.play.quickgame.event.ExitEvent;
import com.meizu.play.quickgame.event.GameEvent;
import com.meizu.play.quickgame.event.IdEvent;
import com.meizu.play.quickgame.event.PairEvent;
import com.meizu.play.quickgame.event.PauseEvent;
import com.meizu.play.quickgame.event.PayEvent;
import com.meizu.play.quickgame.event.PermissionEvent;
import com.meizu.play.quickgame.event.PhyEvent;
import com.meizu.play.quickgame.event.ResetEvent;
import com.meizu.play.quickgame.event.ResultCodeEvent;
import com.meizu.play.quickgame.event.ResumeEvent;
import com.meizu.play.quickgame.event.RestartEvent;
import com.meizu.play.quickgame.event.ScreenEvent;
import com.meizu.play.quickgame.event.ShowDialogEvent;
import com.meizu.play.quickgame.event.ShowEvent;
import com.meizu.play.quickgame.event.StartEvent;
import com.meizu.play.quickgame.event.StopEvent;
import com.meizu.play.quickgame.event.SurfaceEvent;
import com.meizu.play.quickgame.event.TextEvent;
import com.meizu.play.quickgame.event.TokenHolder;
import com.meizu.play.quickgame.event.UiEvent;
import com.meizu.play.quickgame.event.UploadFileEvent;
import com.meizu.play.quickgame.event.VideoAdEvent;
import com.meizu.play.quickgame.helper.SessionHelper;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.FileUtils2;
import com.meizu.play.quickgame.utils.Utils;

import java.io.File;

import org.cocos2dx.lib.CanvasRenderingContext2DImpl;
import org.cocos2dx.lib.Cocos2dxEditBox;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * js call java
 */

@Keep
public class JsBridge {
    /**
     * Used only as the log tag passed to Utils.log by every method here.
     */
    private static final String TAG = "JsBridge";

    /**
     * Shared JSON text returned by getSystemInfoSync, starting as an empty object "{}". Nothing in
     * this class writes it, so the value returned is whatever other code last stored here.
     */
    public static String sSystemInfo = "{}";
    /**
     * Shared JSON text returned by getBatteryInfoSync. Like sSystemInfo, it stays "{}" until other
     * code assigns it.
     */
    public static String sBatteryInfo = "{}";

    /**
     * Returns the device API level directly from Build, with no event involved.
     */
    public static int getAndroidVersion() {
        Utils.log(TAG, "getAndroidVersion Build.VERSION.SDK_INT =" + Build.VERSION.SDK_INT);
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns a fixed version string; it does not read any package metadata.
     */
    public static String getQuickGameVersionName() {
        Utils.log(TAG, "getQuickGameVersionName");
        return "3.0.0";
    }

    /**
     * Passes through the presenter's minimum platform version unchanged.
     */
    public static int getGamePlatformVersion() {
        Utils.log(TAG, "getPlatFormVersion");
        return GameAppPresenter.getMinPlatFormVersion();
    }

    /**
     * Stores the engine name and version in two separate static setters on GameAppPresenter. Each
     * value is set independently, so a null for one does not stop the other from being stored.
     */
    public static void setEngineGame(String name, String version) {
        Utils.log(TAG, "setEngineGame name =" + name + "version =" + version);
        GameAppPresenter.setGameEngine(name);
        GameAppPresenter.setGameEngineVersion(version);
    }

    /**
     * Despite the name, returns nothing: it posts an EmptyEvent, and any version answer must come
     * back through that event's subscriber.
     */
    public static void getNativeVersion() {
        Utils.log(TAG, "getNativeVersion");
        final EventBus eb = EventBus.getDefault();

        EmptyEvent emptyEvent = new EmptyEvent();
        eb.post(emptyEvent);
    }

    /**
     * Posts a GameEvent with code 8. The code alone tells it apart from the other GameEvents this
     * class posts, such as code 7 in gameException.
     */
    public static void exitApplication() {
        Utils.log(TAG, "exitApplication");
        final EventBus eb = EventBus.getDefault();

        GameEvent exitEvent = new GameEvent(8);
        eb.post(exitEvent);
    }

    /**
     * Carries the message text as the second constructor argument of GameEvent code 7.
     * onGameStart(String) uses the same two-argument form for its engine name.
     */
    public static void gameException(String msg) {
        Utils.log(TAG, "gameException msg =" + msg);
        final EventBus eb = EventBus.getDefault();
        GameEvent exceptionEvent = new GameEvent(7, msg);
        //发送异常EVENT
        eb.post(exceptionEvent);
    }

    /**
     * getToken and login post the same TokenHolder class and differ only in the string passed to
     * the constructor ("getToken" or "login").
     */
    public static void getToken() {
        Utils.log(TAG, "getToken");
        final EventBus eb = EventBus.getDefault();
        TokenHolder tokenEvent = new TokenHolder("getToken");
        eb.post(tokenEvent);
    }

    public static void login() {
        Utils.log(TAG, "login");
        final EventBus eb = EventBus.getDefault();
        TokenHolder tokenEvent = new TokenHolder("login");
        eb.post(tokenEvent);
    }

    /**
     * Forwards the four payment arguments unchanged inside one PayEvent. The price is an int, so
     * any unit conversion happens elsewhere.
     */
    public static void pay(String cpNumber, String subject, String body, int payPrice) {
        Utils.log(TAG, "pay: cpNumber = " + cpNumber + " subject =" + subject + " body =" + body + " payPrice = " + payPrice);
        final EventBus eb = EventBus.getDefault();
        PayEvent payEvent = new PayEvent(cpNumber, subject, body, payPrice);
        eb.post(payEvent);
    }

    /**
     * Every splash-ad call posts a ShowEvent holding the ad id, and only the tag distinguishes
     * create, load, show, hide and destroy. The subscriber must therefore match these exact tag
     * strings.
     */
    public static void createSplashAd(String id) {
        Utils.log(TAG, "createSplashAd: id =" + id);
        final EventBus eb = EventBus.getDefault();

        // The variable is typed as the IdEvent base, so setTag is available on all the ad event
        // classes used in this file.
        IdEvent splashAdvertise = new ShowEvent(id);
        splashAdvertise.setTag("createSplashAd");
        eb.post(splashAdvertise);
    }

    public static void splashAdvertiseLoad(String id) {
        Utils.log(TAG, "splashAdvertiseLoad: id =" + id);
        final EventBus eb = EventBus.getDefault();

        IdEvent splashAdvertise = new ShowEvent(id);
        splashAdvertise.setTag("splashAdvertiseLoad");
        eb.post(splashAdvertise);
    }

    public static void splashAdvertiseShow(String id) {
        Utils.log(TAG, "splashAdvertiseShow");
        final EventBus eb = EventBus.getDefault();

        IdEvent splashAdvertise = new ShowEvent(id);
        splashAdvertise.setTag("splashAdvertiseShow");
        eb.post(splashAdvertise);
    }

    public static void splashAdvertiseHide(String id) {
        Utils.log(TAG, "splashAdvertiseHide");
        final EventBus eb = EventBus.getDefault();

        IdEvent splashAdvertise = new ShowEvent(id);
        splashAdvertise.setTag("splashAdvertiseHide");
        eb.post(splashAdvertise);
    }

    public static void splashAdvertiseDestroy(String id) {
        Utils.log(TAG, "splashAdvertiseDestroy");
        final EventBus eb = EventBus.getDefault();

        IdEvent splashAdvertise = new ShowEvent(id);
        splashAdvertise.setTag("splashAdvertiseDestroy");
        eb.post(splashAdvertise);
    }

    /**
     * Banner calls follow the same pattern with BannerEvent. Destroy, hide, load and setToBottom
     * carry only the id; show and create also carry a position and size.
     */
    public static void bannerAdvertiseDestroy(String id) {
        Utils.log(TAG, "bannerAdvertiseDestroy");
        final EventBus eb = EventBus.getDefault();

        IdEvent bannerAdvertise = new BannerEvent(id);
        bannerAdvertise.setTag("bannerAdvertiseDestroy");
        eb.post(bannerAdvertise);
    }

    public static void bannerAdvertiseHide(String id) {
        Utils.log(TAG, "bannerAdvertiseHide");
        final EventBus eb = EventBus.getDefault();

        IdEvent bannerAdvertise = new BannerEvent(id);
        bannerAdvertise.setTag("bannerAdvertiseHide");
        eb.post(bannerAdvertise);
    }

    public static void bannerAdvertiseLoad(String id) {
        Utils.log(TAG, "bannerAdvertiseLoad: id =" + id);
        final EventBus eb = EventBus.getDefault();

        IdEvent bannerAdvertise = new BannerEvent(id);
        bannerAdvertise.setTag("bannerAdvertiseLoad");
        eb.post(bannerAdvertise);
    }

    public static void bannerAdvertiseSetToBottom(String id) {
        Utils.log(TAG, "bannerAdvertiseSetToBottom id =" + id);
        final EventBus eb = EventBus.getDefault();

        IdEvent bannerAdvertise = new BannerEvent(id);
        bannerAdvertise.setTag("bannerAdvertiseSetToBottom");
        eb.post(bannerAdvertise);
    }

    /**
     * The log line records only x and y, while width and height still travel in the
     * BannerStyleInfo below.
     */
    public static void bannerAdvertiseShow(String id, int x, int y, int width, int height) {
        Utils.log(TAG, "bannerAdvertiseShow left =" + x + "top =" + y);
        final EventBus eb = EventBus.getDefault();

        // Packs the four geometry ints into a BannerStyleInfo in the order x, y, width, height.
        // For example, bannerAdvertiseShow("a", 0, 100, 320, 50) sends id "a" with a style of 0,
        // 100, 320, 50.
        IdEvent bannerAdvertise = new BannerEvent(id, new BannerStyleInfo(x, y, width, height));
        bannerAdvertise.setTag("bannerAdvertiseShow");
        eb.post(bannerAdvertise);
    }

    /**
     * Same payload as bannerAdvertiseShow. Only the tag "createBannerAd" lets the subscriber treat
     * it as creation rather than display.
     */
    public static void createBannerAd(String id, int x, int y, int width, int height) {
        Utils.log(TAG, "createBannerAd: id =" + id);
        final EventBus eb = EventBus.getDefault();

        IdEvent bannerAdvertise = new BannerEvent(id, new BannerStyleInfo(x, y, width, height));
        bannerAdvertise.setTag("createBannerAd");
        eb.post(bannerAdvertise);
    }

    /**
     * Video-ad calls use VideoAdEvent with the same id-plus-tag scheme. createRewardedVideoAd is
     * the creation step and uses the tag "createRewardedVideoAd".
     */
    public static void videoAdvertiseLoad(String id) {
        Utils.log(TAG, "VideoAdvertiseLoad: id =" + id);
        final EventBus eb = EventBus.getDefault();

        VideoAdEvent videoAdvertiseLoad = new VideoAdEvent(id);
        videoAdvertiseLoad.setTag("videoAdvertiseLoad");
        eb.post(videoAdvertiseLoad);
    }

    public static void videoAdvertiseDestroy(String id) {
        Utils.log(TAG, "videoAdvertiseDestroy");
        final EventBus eb = EventBus.getDefault();

        VideoAdEvent videoAdvertiseDestroy = new VideoAdEvent(id);
        videoAdvertiseDestroy.setTag("videoAdvertiseDestroy");
        eb.post(videoAdvertiseDestroy);
    }

    public static void videoAdvertiseShow(String id) {
        Utils.log(TAG, "VideoAdvertiseShow");
        final EventBus eb = EventBus.getDefault();

        VideoAdEvent videoAdvertiseShow = new VideoAdEvent(id);
        videoAdvertiseShow.setTag("videoAdvertiseShow");
        eb.post(videoAdvertiseShow);
    }

    public static void createRewardedVideoAd(String id) {
        Utils.log(TAG, "createRewardedVideoAd: id =" + id);
        final EventBus eb = EventBus.getDefault();

        VideoAdEvent createAd = new VideoAdEvent(id);
        createAd.setTag("createRewardedVideoAd");
        eb.post(createAd);
    }

    /**
     * Native-ad calls use ContentEvent. This method's tag is "createNativeAdvertise", not the
     * method name, so the subscriber must match that spelling.
     */
    public static void createNativeAd(String id) {
        Utils.log(TAG, "createNativeAd: id =" + id);
        final EventBus eb = EventBus.getDefault();

        IdEvent nativeAdvertise = new ContentEvent(id);
        nativeAdvertise.setTag("createNativeAdvertise");
        eb.post(nativeAdvertise);
    }

    public static void nativeAdvertiseLoad(String id) {
        Utils.log(TAG, "NativeAdvertiseLoad: id =" + id);
        final EventBus eb = EventBus.getDefault();

        IdEvent nativeAdvertiseLoad = new ContentEvent(id);
        nativeAdvertiseLoad.setTag("nativeAdvertiseLoad");
        eb.post(nativeAdvertiseLoad);
    }

    public static void nativeAdvertiseDestroy(String id) {
        Utils.log(TAG, "NativeAdvertiseDestroy");
        final EventBus eb = EventBus.getDefault();

        IdEvent nativeAdvertiseDestroy = new ContentEvent(id);
        nativeAdvertiseDestroy.setTag("nativeAdvertiseDestroy");
        eb.post(nativeAdvertiseDestroy);
    }

    /**
     * Unlike the other native-ad calls, the two report methods also copy the id into the event's
     * content field. A subscriber may therefore read the id from either place.
     */
    public static void nativeAdvertiseReportClick(String id) {
        Utils.log(TAG, "NativeAdvertiseReportClick: id =" + id);
        final EventBus eb = EventBus.getDefault();

        ContentEvent nativeAdvertiseReportClick = new ContentEvent(id);
        // Sets content to the same id already passed to the constructor; no separate click payload
        // is sent.
        nativeAdvertiseReportClick.setContent(id);
        nativeAdvertiseReportClick.setTag("nativeAdvertiseReportClick");
        eb.post(nativeAdvertiseReportClick);
    }

    public static void nativeAdvertiseReportShow(String id) {
        Utils.log(TAG, "NativeAdvertiseReportShow: id =" + id);
        final EventBus eb = EventBus.getDefault();

        ContentEvent nativeAdvertiseReportShow = new ContentEvent(id);
        nativeAdvertiseReportShow.setContent(id);
        nativeAdvertiseReportShow.setTag("nativeAdvertiseReportShow");
        eb.post(nativeAdvertiseReportShow);
    }

    /**
     * Insert-ad calls post AudioEvent objects. The event class, not its name, is what groups
     * create, load, show, hide and destroy for the subscriber, with the tag picking the action.
     */
    public static void createInsertAd(String id) {
        Utils.log(TAG, "createInsertAd: id =" + id);
        final EventBus eb = EventBus.getDefault();

        IdEvent insertAdvertise = new AudioEvent(id);
        insertAdvertise.setTag("createInsertAd");
        eb.post(insertAdvertise);
    }

    public static void insertAdvertiseLoad(String id) {
        Utils.log(TAG, "insertAdvertiseLoad: id =" + id);
        final EventBus eb = EventBus.getDefault();

        IdEvent insertAdvertise = new AudioEvent(id);
        insertAdvertise.setTag("insertAdvertiseLoad");
        eb.post(insertAdvertise);
    }

    public static void insertAdvertiseShow(String id) {
        Utils.log(TAG, "insertAdvertiseShow");
        final EventBus eb = EventBus.getDefault();

        IdEvent insertAdvertiseShow = new AudioEvent(id);
        insertAdvertiseShow.setTag("insertAdvertiseShow");
        eb.post(insertAdvertiseShow);
    }

    public static void insertAdvertiseHide(String id) {
        Utils.log(TAG, "insertAdvertiseHide");
        final EventBus eb = EventBus.getDefault();

        IdEvent insertAdvertiseHide = new AudioEvent(id);
        insertAdvertiseHide.setTag("insertAdvertiseHide");
        eb.post(insertAdvertiseHide);
    }

    public static void insertAdvertiseDestroy(String id) {
        Utils.log(TAG, "insertAdvertiseDestroy");
        final EventBus eb = EventBus.getDefault();

        IdEvent insertAdvertiseDestroy = new AudioEvent(id);
        insertAdvertiseDestroy.setTag("insertAdvertiseDestroy");
        eb.post(insertAdvertiseDestroy);
    }

    /**
     * Surface calls share SurfaceEvent and differ in tag and constructor arity: no arguments here,
     * width and height in setSurfaceWH, one scale in setSurfaceScaleFull, two scales in
     * setSurfaceScaleForceFull.
     */
    public static void initSurfaceHW() {
        Utils.log(TAG, "initSurfaceHW");
        final EventBus eb = EventBus.getDefault();
        SurfaceEvent surfaceEvent = new SurfaceEvent();
        surfaceEvent.setTag("initSurfaceHW");
        eb.post(surfaceEvent);
    }

    /**
     * The method name says WH and the arguments are width then height, while initSurfaceHW's tag
     * says HW; the tags must be matched exactly as written.
     */
    public static void setSurfaceWH(int width, int height) {
        Utils.log(TAG, "setSurfaceWH");
        final EventBus eb = EventBus.getDefault();
        SurfaceEvent surfaceEvent = new SurfaceEvent(width, height);
        surfaceEvent.setTag("setSurfaceWH");
        eb.post(surfaceEvent);
    }

    /**
     * Carries a single scale factor together with the game's logical size, for example 720, 1280
     * and 1.5.
     */
    public static void setSurfaceScaleFull(int gameWidth, int gameHeight, float scalew) {
        Utils.log(TAG, "setSurfaceScaleFull scale =" + scalew);
        final EventBus eb = EventBus.getDefault();
        SurfaceEvent surfaceEvent = new SurfaceEvent(gameWidth, gameHeight, scalew);
        surfaceEvent.setTag("setSurfaceScaleFull");
        eb.post(surfaceEvent);
    }

    /**
     * Carries separate horizontal and vertical scale factors, so the two axes may be stretched by
     * different amounts.
     */
    public static void setSurfaceScaleForceFull(int gameWidth, int gameHeight, float scalew, float scaleh) {
        Utils.log(TAG, "setSurfaceScaleForceFull scalew =" + scalew + " scaleH" + scaleh);
        final EventBus eb = EventBus.getDefault();
        SurfaceEvent surfaceEvent = new SurfaceEvent(gameWidth, gameHeight, scalew, scaleh);
        surfaceEvent.setTag("setSurfaceScaleForceFull");
        eb.post(surfaceEvent);
    }

    /**
     * Game start and exit both post GameEvent code 1. The boolean from setStart (true here, false
     * in onGameExit) is the only thing that separates them.
     */
    public static void onGameStart() {
        Utils.log(TAG, "onGameStart");
        final EventBus eb = EventBus.getDefault();
        GameEvent gameStartEvent = new GameEvent(1);
        gameStartEvent.setStart(true);
        eb.post(gameStartEvent);
    }

    /**
     * Same as onGameStart() but also passes the engine string as the event's second constructor
     * argument.
     */
    public static void onGameStart(String engine) {
        Utils.log(TAG, "onGameStart engineType =" + engine);
        final EventBus eb = EventBus.getDefault();
        GameEvent gameStartEvent = new GameEvent(1, engine);
        gameStartEvent.setStart(true);
        eb.post(gameStartEvent);
    }

    public static void onGameExit() {
        Utils.log(TAG, "onGameExit");
        final EventBus eb = EventBus.getDefault();
        GameEvent gameStartEvent = new GameEvent(1);
        gameStartEvent.setStart(false);
        eb.post(gameStartEvent);
    }


    /**
     * Loading, toast and modal all use UiEvent. Codes 3 and 4 show and hide the loading indicator,
     * code 1 is a toast and code 2 is a modal; each also carries a matching tag.
     */
    public static void showLoading(String data) {
        Utils.log(TAG, "showLoading");
        final EventBus eb = EventBus.getDefault();

        UiEvent uiEvent = new UiEvent(3);
        uiEvent.setTag("showLoading");
        uiEvent.setMessage(data);
        eb.post(uiEvent);
    }

    public static void hideLoading() {
        Utils.log(TAG, "hideLoading");
        final EventBus eb = EventBus.getDefault();

        UiEvent uiEvent = new UiEvent(4);
        uiEvent.setTag("hideLoading");
        eb.post(uiEvent);
    }

    /**
     * Duration is forwarded as an int without conversion; the handler decides how to read it.
     */
    public static void showToast(int duration, String data) {
        Utils.log(TAG, "showToast");
        final EventBus eb = EventBus.getDefault();

        UiEvent uiEvent = new UiEvent(1);
        uiEvent.setTag("showToast");
        uiEvent.setDuration(duration);
        uiEvent.setMessage(data);
        eb.post(uiEvent);
    }

    /**
     * Every modal field, including colors given as strings, is copied as-is. Nothing here checks
     * for null or provides defaults for the cancel and confirm texts.
     */
    public static void showModal(boolean showCancel, String title, String content, String cancelText, String cancelColor, String confirmText, String confirmColor) {
        Utils.log(TAG, "showModal");
        final EventBus eb = EventBus.getDefault();

        UiEvent uiEvent = new UiEvent(2);
        uiEvent.setTag("showModal");
        uiEvent.setTitle(title);
        uiEvent.setContent(content);
        uiEvent.setShowCancel(showCancel);
        uiEvent.setCancelText(cancelText);
        uiEvent.setCancelColor(cancelColor);
        uiEvent.setConfirmText(confirmText);
        uiEvent.setConfirmColor(confirmColor);
        //Show platform UI pop-up box
        eb.post(uiEvent);
    }

    /**
     * Both vibration methods post a PhyEvent. The constructor string ("vibrate_short" or
     * "vibrate_long") and the tag both name the variant.
     */
    public static void vibrateShort() {
        Utils.log(TAG, "vibrateShort");
        final EventBus eb = EventBus.getDefault();

        PhyEvent vibrateShort = new PhyEvent("vibrate_short");
        vibrateShort.setTag("vibrateShort");

        eb.post(vibrateShort);
    }

    public static void vibrateLong() {
        Utils.log(TAG, "vibrateLong");
        final EventBus eb = EventBus.getDefault();

        PhyEvent vibrateLong = new PhyEvent("vibrate_long");
        vibrateLong.setTag("vibrateLong");

        eb.post(vibrateLong);
    }

    /**
     * The asynchronous battery request posts a StopEvent tagged "getBatteryInfo". The subscriber
     * picks it up by that class and tag, so the class name says nothing about what it does.
     */
    public static void getBatteryInfo() {
        Utils.log(TAG, "getBatteryInfo");
        final EventBus bus = EventBus.getDefault();
        StopEvent getBattery = new StopEvent();
        getBattery.setTag("getBatteryInfo");
        bus.post(getBattery);
    }

    /**
     * Posts a StartEvent and then immediately returns sBatteryInfo. EventBus delivers to
     * subscribers on the posting thread before post returns, so the value is fresh only if the
     * subscriber runs that way and updates the field; otherwise the previous value, at first "{}",
     * is returned.
     */
    public static String getBatteryInfoSync() {
        Utils.log(TAG, "getBatteryInfoSync");
        final EventBus bus = EventBus.getDefault();
        StartEvent getBatterySync = new StartEvent();
        getBatterySync.setTag("getBatteryInfoSync");
        bus.post(getBatterySync);
        return sBatteryInfo;
    }

    /**
     * Close-button visibility uses GameEvent code 2, with the setShow flag choosing show (true) or
     * hide (false).
     */
    public static void showCloseBtn() {
        Utils.log(TAG, "showCloseBtn");
        final EventBus bus = EventBus.getDefault();
        GameEvent showCloseBtn = new GameEvent(2);
        showCloseBtn.setShow(true);
        bus.post(showCloseBtn);
    }

    public static void hideCloseBtn() {
        Utils.log(TAG, "hideCloseBtn");
        final EventBus bus = EventBus.getDefault();
        GameEvent hideCloseBtn = new GameEvent(2);
        hideCloseBtn.setShow(false);
        bus.post(hideCloseBtn);
    }

    /**
     * Lifecycle listener registration uses four GameEvent codes with no payload: 5 for onShow, 6
     * for offShow, 3 for onHide and 4 for offHide.
     */
    public static void onShow() {
        Utils.log(TAG, "onShow");
        final EventBus bus = EventBus.getDefault();
        GameEvent show = new GameEvent(5);
        bus.post(show);
    }

    public static void offShow() {
        Utils.log(TAG, "offShow");
        final EventBus bus = EventBus.getDefault();
        GameEvent offShow = new GameEvent(6);
        bus.post(offShow);
    }

    public static void onHide() {
        Utils.log(TAG, "onHide");
        final EventBus bus = EventBus.getDefault();
        GameEvent onHide = new GameEvent(3);
        bus.post(onHide);
    }

    public static void offHide() {
        Utils.log(TAG, "offHide");
        final EventBus bus = EventBus.getDefault();
        GameEvent offHide = new GameEvent(4);
        bus.post(offHide);
    }

    /**
     * GameEvent code 10 carries the target package and an int type. The value of type is forwarded
     * without checking.
     */
    public static void jumpToTarget(String pkg, int type) {
        Utils.log(TAG, "jumpToTarget packageName =" + pkg + " type =" + type);
        final EventBus bus = EventBus.getDefault();

        GameEvent jumpEvent = new GameEvent(10);
        jumpEvent.setTargetPkg(pkg);
        jumpEvent.setType(type);
        jumpEvent.setTag("jumpToTarget");
        bus.post(jumpEvent);
    }

    /**
     * The file-system requests below all reuse AppInfoEvent fields as generic slots: appId holds
     * the main path, appName holds a second path, and other setters carry extra arguments. The
     * subscriber must read the same fields for each tag.
     */
    public static void getFileInfo(String filePath) {
        Utils.log(TAG, "getFileInfo path =" + filePath);
        final EventBus bus = EventBus.getDefault();

        AppInfoEvent getFileInfo = new AppInfoEvent();
        getFileInfo.setTag("getFileInfo");
        getFileInfo.setAppId(filePath);
        bus.post(getFileInfo);
    }

    /**
     * Posts a ResumeEvent tagged "getSystemInfo"; any result arrives through that subscriber, not
     * through a return value.
     */
    public static void getSystemInfo() {
        Utils.log(TAG, "getSystemInfo");
        final EventBus bus = EventBus.getDefault();
        ResumeEvent getSystemInfo = new ResumeEvent();
        getSystemInfo.setTag("getSystemInfo");
        bus.post(getSystemInfo);
    }

    /**
     * Works like getBatteryInfoSync but with a PauseEvent and sSystemInfo. The logged value is the
     * one actually returned, which helps show whether the subscriber refreshed it during post.
     */
    public static String getSystemInfoSync() {
        Utils.log(TAG, "getSystemInfoSync");
        final EventBus bus = EventBus.getDefault();
        PauseEvent syncInfo = new PauseEvent();
        syncInfo.setTag("getSystemInfoSync");
        bus.post(syncInfo);
        Utils.log(TAG, "getSystemInfoSync systemInfo =" + sSystemInfo);
        return sSystemInfo;
    }

    /**
     * Both brightness calls use ScreenEvent. The getter has no payload, while the setter passes
     * the float straight into the constructor.
     */
    public static void getScreenBrightness() {
        Utils.log(TAG, "getScreenBrightness");
        final EventBus bus = EventBus.getDefault();
        ScreenEvent getScreenBrightness = new ScreenEvent();
        getScreenBrightness.setTag("getScreenBrightness");
        bus.post(getScreenBrightness);
    }

    public static void setScreenBrightness(float score) {
        Utils.log(TAG, "setScreenBrightness");
        final EventBus bus = EventBus.getDefault();
        ScreenEvent setScreenBrightness = new ScreenEvent(score);
        setScreenBrightness.setTag("setScreenBrightness");
        bus.post(setScreenBrightness);
    }

    /**
     * Copies synchronously on the calling thread and returns FileUtils2's boolean directly, with
     * no event posted.
     */
    public static boolean copyFileSync(String oldPath, String newPath) {
        Utils.log(TAG, "copyFileSync oldPath =" + oldPath + "newPath" + newPath);
        return FileUtils2.copyFile(new File(oldPath), new File(newPath));
    }

    /**
     * Asynchronous copy: the source path goes in appId and the destination in appName. rename and
     * saveFile use the same mapping.
     */
    public static void copyFile(String oldPath, String newPath) {
        Utils.log(TAG, "copyFile oldPath =" + oldPath + "newPath" + newPath);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent getCopyFile = new AppInfoEvent();
        getCopyFile.setTag("copyFile");
        getCopyFile.setAppId(oldPath);
        getCopyFile.setAppName(newPath);
        bus.post(getCopyFile);
    }

    public static void rename(String oldPath, String newPath) {
        Utils.log(TAG, "rename oldPath =" + oldPath + "newPath" + newPath);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent renameEvent = new AppInfoEvent();
        renameEvent.setTag("rename");
        renameEvent.setAppId(oldPath);
        renameEvent.setAppName(newPath);
        bus.post(renameEvent);
    }

    /**
     * Synchronous counterpart of rename, returning FileUtils2's result directly.
     */
    public static boolean renameSync(String oldPath, String newPath) {
        Utils.log(TAG, "renameSync path =" + oldPath + "newPath" + newPath);
        return FileUtils2.renameFile(oldPath, newPath);
    }

    public static void unlink(String path) {
        Utils.log(TAG, "unLink path =" + path);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent getUnlink = new AppInfoEvent();
        getUnlink.setTag("unlink");
        getUnlink.setAppId(path);
        bus.post(getUnlink);
    }

    /**
     * Synchronous delete through FileUtils2.deleteFile, returning its boolean.
     */
    public static boolean unlinkSync(String path) {
        Utils.log(TAG, "unLinkSync path =" + path);
        return FileUtils2.deleteFile(path);
    }

    /**
     * Asynchronous mkdir carries only the path; unlike mkdirSync, it has no recursive flag to pass
     * on.
     */
    public static void mkdir(String path) {
        Utils.log(TAG, "mkdir src =" + path);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent getMkDir = new AppInfoEvent();
        getMkDir.setTag("mkdir");
        getMkDir.setAppId(path);
        bus.post(getMkDir);
    }

    /**
     * The recursive flag is passed on to FileUtils2.createDirectory, which decides how to handle
     * missing parent directories.
     */
    public static boolean mkdirSync(String path, boolean recursive) {
        Utils.log(TAG, "mkdirSync path =" + path);
        return FileUtils2.createDirectory(path, recursive);
    }

    /**
     * The recursive flag is stored in the event's debug field, because AppInfoEvent is being
     * reused; the subscriber for "rmdir" must read it from there.
     */
    public static void rmdir(String path, boolean recursive) {
        Utils.log(TAG, "rmDir path =" + path + "recursive" + recursive);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent getRmDir = new AppInfoEvent();
        getRmDir.setTag("rmdir");
        getRmDir.setAppId(path);
        getRmDir.setDebug(recursive);
        bus.post(getRmDir);
    }

    /**
     * Synchronous removal through FileUtils2.deleteDirectory, passing path and recursive
     * unchanged.
     */
    public static boolean rmdirSync(String path, boolean recursive) {
        Utils.log(TAG, "rmdirSync path =" + path + "recursive" + recursive);
        return FileUtils2.deleteDirectory(path, recursive);
    }

    /**
     * Posts only the directory path; the listing comes back through the "readdir" subscriber.
     */
    public static void readdir(String path) {
        Utils.log(TAG, "readdir path =" + path);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent readDirEvent = new AppInfoEvent();
        readDirEvent.setTag("readdir");
        readDirEvent.setAppId(path);
        bus.post(readDirEvent);
    }

    /**
     * Posts a ShowDialogEvent with title, content and ok-button text. This is a separate class
     * from the UiEvent modal in showModal.
     */
    public static void showDialog(String title, String content, String ok) {
        Utils.log(TAG, "showDialog");
        final EventBus eb = EventBus.getDefault();

        ShowDialogEvent showDialogEvent = new ShowDialogEvent(title, content, ok);
        eb.post(showDialogEvent);
    }

    /**
     * The location request is carried by a RestartEvent tagged "getLocation"; as elsewhere in this
     * file, the class and tag route it, not the class name.
     */
    public static void getLocation() {
        Utils.log(TAG, "getLocation");
        final EventBus bus = EventBus.getDefault();
        RestartEvent getLocation = new RestartEvent();
        getLocation.setTag("getLocation");

        bus.post(getLocation);
    }

    /**
     * Unlike the other file requests, unzip uses the path field for the archive and the sign field
     * for the destination.
     */
    public static void unzip(String src, String dest) {
        Utils.log(TAG, "unZipFile src =" + src);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent getUnZip = new AppInfoEvent();
        getUnZip.setTag("unzip");
        getUnZip.setPath(src);
        getUnZip.setSign(dest);

        bus.post(getUnZip);
    }

    /**
     * Returns the activity's launch option string directly; no event is involved.
     */
    public static String getLaunchOptionsSync() {
        Utils.log(TAG, "getLaunchOptionsSync");
        return AppActivity.getLaunchOption();
    }

    public static String getGamePackageName() {
        Utils.log(TAG, "getGamePackageName");
        return GameAppPresenter.getGamePackageName();
    }

    /**
     * Sensor requests share AccelerometerEvent: the constructor boolean means start or stop, and
     * the type is 1 for the accelerometer or 3 for the compass.
     */
    public static void startAccelerometer() {
        Utils.log(TAG, "startAccelerometer");
        final EventBus bus = EventBus.getDefault();
        AccelerometerEvent start = new AccelerometerEvent(true);
        start.setType(1);
        start.setTag("startAccelerometer");//use accelerometer tag
        bus.post(start);
    }

    public static void stopAccelerometer() {
        Utils.log(TAG, "stopAccelerometer");
        final EventBus bus = EventBus.getDefault();
        AccelerometerEvent stop = new AccelerometerEvent(false);
        stop.setType(1);
        stop.setTag("stopAccelerometer");
        bus.post(stop);
    }

    public static void startCompass() {
        Utils.log(TAG, "startCompass");
        final EventBus bus = EventBus.getDefault();
        AccelerometerEvent start = new AccelerometerEvent(true);
        start.setType(3);
        // startCompass reuses the "startAccelerometer" tag, so only type 3 separates it from
        // startAccelerometer's type 1. Both stop methods have their own tags.
        start.setTag("startAccelerometer");//use accelerometer tag
        bus.post(start);
    }

    public static void stopCompass() {
        Utils.log(TAG, "stopCompass");
        final EventBus bus = EventBus.getDefault();
        AccelerometerEvent stop = new AccelerometerEvent(false);
        stop.setType(3);
        stop.setTag("stopCompass");
        bus.post(stop);
    }

    /**
     * Posts a ResetEvent with no tag; the class alone identifies this request.
     */
    public static void getIMEI() {
        Utils.log(TAG, "getIMEI");
        final EventBus bus = EventBus.getDefault();
        ResetEvent imei = new ResetEvent();
        bus.post(imei);
    }

    /**
     * Returns Utils.isExceedCurrentVersion's int unchanged for the given version string.
     */
    public static int isExceedCurrentVersion(String version) {
        Utils.log(TAG, "isExceedCurrentVersion versionName =" + version);
        return Utils.isExceedCurrentVersion(version);
    }

    /**
     * The three network methods post TextEvent with the request name as the constructor text,
     * which is how the subscriber tells them apart.
     */
    public static void setNetWorkListener() {
        Utils.log(TAG, "setNetWorkListener");
        final EventBus bus = EventBus.getDefault();
        TextEvent setNetListener = new TextEvent("setNetWorkListener");
        bus.post(setNetListener);
    }

    public static void getNetworkType() {
        Utils.log(TAG, "getNetworkType");
        final EventBus bus = EventBus.getDefault();
        TextEvent getNetType = new TextEvent("getNetworkType");
        bus.post(getNetType);
    }

    public static void onNetworkStatusChange() {
        Utils.log(TAG, "onNetworkStatusChange");
        final EventBus bus = EventBus.getDefault();
        TextEvent onNetChange = new TextEvent("onNetworkStatusChange");
        bus.post(onNetChange);
    }

    /**
     * The gesture calls share ErrorEvent. Code 1 starts gestures and carries the id string; code 2
     * closes them and uses the one-argument constructor.
     */
    public static void initGestures(String crowdId) {
        Utils.log(TAG, "initGestures");
        final EventBus bus = EventBus.getDefault();
        ErrorEvent getGes = new ErrorEvent(crowdId, 1);
        bus.post(getGes);
    }

    public static void closeGestures() {
        Utils.log(TAG, "closeGestures");
        final EventBus bus = EventBus.getDefault();
        ErrorEvent getGes = new ErrorEvent(2);
        bus.post(getGes);
    }

    /**
     * Clipboard calls share ResultCodeEvent: code 2 reads the clipboard with no data, and code 1
     * writes the given text.
     */
    public static void getClipboardData() {
        Utils.log(TAG, "getClipboardData");
        final EventBus bus = EventBus.getDefault();
        ResultCodeEvent getData = new ResultCodeEvent(2);
        bus.post(getData);
    }

    public static void setClipboardData(String data) {
        Utils.log(TAG, "setClipboardData");
        final EventBus bus = EventBus.getDefault();
        ResultCodeEvent setData = new ResultCodeEvent(data, 1);
        bus.post(setData);
    }

    /**
     * Uses the no-argument ScreenEvent plus setKeepOn, so it is told apart from
     * getScreenBrightness, which also has no constructor argument, only by its tag.
     */
    public static void setKeepScreenOn(boolean flag) {
        Utils.log(TAG, "setKeepScreenOn on =" + flag);
        final EventBus bus = EventBus.getDefault();
        ScreenEvent getKeepScreen = new ScreenEvent();
        getKeepScreen.setKeepOn(flag);
        getKeepScreen.setTag("setKeepScreenOn");
        bus.post(getKeepScreen);
    }

    /**
     * Reading a file puts the path in appId and the encoding in the icon field; the content
     * returns through the "readFile" subscriber.
     */
    public static void readFile(String path, String encoding) {
        Utils.log(TAG, "readFile url =" + path);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent readFile = new AppInfoEvent();
        readFile.setTag("readFile");
        readFile.setIcon(encoding);
        readFile.setAppId(path);

        bus.post(readFile);
    }

    /**
     * Note the argument order (data first, then path). The path goes in appId and the data in the
     * version field.
     */
    public static void writeFile(String data, String url) {
        Utils.log(TAG, "writeFile url =" + url);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent writeFile = new AppInfoEvent();
        writeFile.setTag("writeFile");
        writeFile.setAppId(url);
        writeFile.setVersion(data);

        bus.post(writeFile);
    }

    /**
     * Session writes, removals and clears go through PairEvent with "setItem", "removeItem" or
     * "clear". Reads in sessionStorageGetItem skip the bus and read SessionHelper's storage
     * directly.
     */
    public static void sessionStorageSetItem(String key, String value) {
        Utils.log(TAG, "sessionStorageSetItem");
        final EventBus bus = EventBus.getDefault();
        PairEvent getSet = new PairEvent("setItem");
        getSet.setFirst(key);
        getSet.setSecond(value);
        bus.post(getSet);
    }

    /**
     * Returns "" in two cases: when SessionHelper has no storage yet, and when the stored value is
     * null or empty. A read right after sessionStorageSetItem sees the new value only once the
     * "setItem" subscriber has stored it.
     */
    public static String sessionStorageGetItem(String key) {
        Utils.log(TAG, "sessionStorageGetItem key =" + key);
        // Starting value: if storage is null, the if-block is skipped and this empty string is
        // returned.
        String value = "";
        if (SessionHelper.getStorage() != null) {
            value = SessionHelper.getStorage().get(key);
            // TextUtils.isEmpty is true for both null and "", so a missing key never returns null
            // to the caller.
            if (TextUtils.isEmpty(value)) {
                Utils.log(TAG, "Error sessionStorageGetItem is empty");
                return "";
            }
            Utils.log(TAG, "sessionStorageGetItem value =" + value);
        }
        return value;
    }

    /**
     * Only the key is set; the second slot of the PairEvent stays unset for removal.
     */
    public static void sessionStorageRemoveItem(String key) {
        Utils.log(TAG, "sessionStorageRemove key =" + key);
        final EventBus bus = EventBus.getDefault();
        PairEvent remove = new PairEvent("removeItem");
        remove.setFirst(key);//key
        bus.post(remove);
    }

    /**
     * A PairEvent with neither slot set; the "clear" name alone identifies the request.
     */
    public static void sessionStorageClear() {
        Utils.log(TAG, "sessionStorageClear");
        final EventBus bus = EventBus.getDefault();
        PairEvent clear = new PairEvent("clear");
        bus.post(clear);
    }

    /**
     * Sets a vertical text offset directly in the Cocos canvas implementation, with no event
     * involved.
     */
    public static void fixFontBaseLine(int fontLine) {
        Utils.log(TAG, "fixFontBaseLine");
        CanvasRenderingContext2DImpl.setTextFixY(fontLine);
    }

    /**
     * Sets horizontal and vertical text offsets in one call on the same canvas implementation.
     */
    public static void fixFontXY(int fontx, int fonty) {
        Utils.log(TAG, "fixFontXY");
        CanvasRenderingContext2DImpl.setTextFixXY(fontx, fonty);
    }

    /**
     * Fires an upload request. All five strings are forwarded as given; params and header are
     * passed as raw strings and are not parsed here.
     */
    public static void uploadFile(String url, String fileKey, String filePath, String params, String header) {
        Utils.log(TAG, "uploadFile");
        final EventBus bus = EventBus.getDefault();
        // The constructor takes its arguments in a different order from this method's parameters:
        // filePath comes before fileKey and header before params. Keep this order when changing
        // either signature.
        UploadFileEvent upLoadFile = new UploadFileEvent(url, filePath, fileKey, header, params);
        upLoadFile.setTag("uploadFileEvent");
        bus.post(upLoadFile);
    }

    /**
     * Shortcut query and install both post an ExitEvent, distinguished only by tag.
     */
    public static void hasShortcutInstalled() {
        Utils.log(TAG, "hasShortcutInstalled");
        final EventBus bus = EventBus.getDefault();
        ExitEvent getExit = new ExitEvent();
        getExit.setTag("hasShortcutInstalled");
        bus.post(getExit);
    }

    public static void installShortcut() {
        Utils.log(TAG, "installShortcut");
        final EventBus bus = EventBus.getDefault();
        ExitEvent getExit = new ExitEvent();
        getExit.setTag("installShortcut");
        bus.post(getExit);
    }

    /**
     * Posts the permission name in a PermissionEvent; the result is handled by that event's
     * subscriber.
     */
    public static void authorize(String name) {
        Utils.log(TAG, "authorize name = " + name);
        final EventBus bus = EventBus.getDefault();
        PermissionEvent getAuth = new PermissionEvent(name);
        bus.post(getAuth);
    }

    /**
     * Calls the Cocos edit box directly with all six arguments unchanged, without using the bus.
     */
    public static void showKeyboard(String defaultValue,
                                    int maxLength,
                                    boolean multiple,
                                    boolean confirmHold,
                                    String confirmType,
                                    String cursor) {
        Utils.log(TAG, "showKeyboard");
        Cocos2dxEditBox.showNative(defaultValue, maxLength, multiple, confirmHold, confirmType, cursor);
    }

    public static void hideKeyboard() {
        Utils.log(TAG, "hideKeyboard");
        Cocos2dxEditBox.hideNative();
    }

    /**
     * Asynchronous save: the source path goes in appId and the destination in appName. Compare
     * saveFileSync, which moves the file itself.
     */
    public static void saveFile(String src, String destPath) {
        Utils.log(TAG, "saveFile src =" + src + " destPath =" + destPath);
        final EventBus bus = EventBus.getDefault();
        AppInfoEvent getSave = new AppInfoEvent();
        getSave.setTag("saveFile");
        getSave.setAppId(src);
        getSave.setAppName(destPath);
        bus.post(getSave);
    }

    /**
     * Moves src to destPath synchronously and returns a JSON string, or "" on failure. For
     * example, a successful move to "b.png" returns {"savedFilePath":"b.png"}.
     */
    public static String saveFileSync(String src, String destPath) {
        Utils.log(TAG, "saveFileSync src =" + src + " destPath =" + destPath);
        String temp = "";
        // The JSON is built only when moveFile reports success; on a false result, temp stays "".
        if (FileUtils2.moveFile(new File(src), new File(destPath))) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("savedFilePath", destPath);
            } catch (JSONException e) {
                // If building the JSON fails, "" is returned even though the file has already been
                // moved.
                return temp;
            }
            temp = ret.toString();
        }
        return temp;
    }
}
