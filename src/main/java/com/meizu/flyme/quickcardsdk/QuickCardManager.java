/*
 * A process-wide singleton holding the SDK's setup: the Application from initSDK, app and
 * game-center identifiers, version info, an optional QuickCenterConfig, the image loader and
 * listener references. initSDK must run before getContext, which throws until an Application is
 * stored. The view and config getters delegate to QuickCenterConfig and return null while none is
 * set. Home-tab and search requests go to RequestManager2. Tab and "more game" listeners are held
 * through WeakReference so the manager does not keep them alive, and the dispatch methods skip any
 * whose referent has been collected.
 */
package com.meizu.flyme.quickcardsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.config.CardStyleManager;
import com.meizu.flyme.quickcardsdk.d.RequestCallback;
import com.meizu.flyme.quickcardsdk.d.RequestManager2;
import com.meizu.flyme.quickcardsdk.net.callback.Callback2;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardViewRequest;
import com.meizu.flyme.quickcardsdk.models.HomeTabBean;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.models.SearchModel;
import com.meizu.flyme.quickcardsdk.theme.ThemeManager;
import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.utils.imageloader.CardImageLoaderListener;
import com.meizu.flyme.quickcardsdk.utils.SimInfo;
import com.meizu.flyme.quickcardsdk.utils.BaseDataPrefs;
import com.meizu.flyme.quickcardsdk.view.MultiSaasView;
import com.meizu.flyme.quickcardsdk.view.listener.Dismissable;
import com.meizu.flyme.quickcardsdk.view.listener.MultiViewCallback;
import com.meizu.flyme.quickcardsdk.view.listener.CombineViewStateListener;
import com.meizu.flyme.quickcardsdk.view.listener.Refreshable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class QuickCardManager {
    private static final String TAG = "QuickCardManager";
    private String appId;
    /**
     * Stays false until initSDK runs the classpath probe in getIsIncludeGlide.
     */
    private boolean isGlide4;
    private Application mApplication;
    private QuickCenterConfig mQuickCenterConfig;
    /**
     * Created empty in the constructor and replaceable through setmDataMap2. getDataMap2 hands out
     * this live map rather than a copy, so entries put by one caller are seen by all.
     */
    private ConcurrentHashMap<String, QuickSaasBean> mDataMap2;
    private WeakReference<Refreshable> clickMoreGameListener;
    /**
     * Stays null until the first addCardTabListener call, which is why onExposeGameTab and
     * removeExposeGameTab test for null before touching it.
     */
    private List<WeakReference<Dismissable>> cardTabListeners;
    private CardImageLoaderListener imageLoader;
    private int sdkVersion;
    private int platformVersion;
    private String sdkPackageName;
    private String oaid;

    private String gameCenterId;
    private String gameCenterName;

    /**
     * Private, so the only instance is the one SingletonHolder creates. The JVM initialises the
     * holder class once, on the first getInstance call.
     */
    private QuickCardManager() {
        mDataMap2 = new ConcurrentHashMap();
    }

    public static final QuickCardManager getInstance() {
        return QuickCardManager.SingletonHolder.INSTANCE;
    }

    /**
     * Class.forName throws ClassNotFoundException when that Glide 4 class is not on the classpath.
     * The catch turns that into isGlide4 = false instead of failing initSDK.
     */
    private void getIsIncludeGlide() {
        try {
            Class.forName("com.bumptech.glide.request.RequestOptions");
            Log.d(TAG, "glide4 is exist!");
            isGlide4 = true;
        } catch (Exception e) {
            Log.e(TAG, "sorry,glide4 don't exist!");
            isGlide4 = false;
        }
    }

    /**
     * 如果有事件发生会通知监听队列监听者
     */
    public void addCardTabListener(WeakReference<Dismissable> tabListener) {
        if (cardTabListeners == null) {
            cardTabListeners = new ArrayList();
        }
        // A listener whose referent is already gone is not stored. WeakReference keeps identity
        // equals, so remove matches only this same reference object. Re-adding it moves it to the
        // end instead of duplicating it, but a second WeakReference wrapping the same listener is
        // added as a separate entry.
        if (tabListener != null && tabListener.get() != null) {
            cardTabListeners.remove(tabListener);
            cardTabListeners.add(tabListener);
        }
    }

    /**
     * 在Activity的onDestroy()调用
     */
    public void destroyActivity(Activity activity) {
        // getHandler returns null when the decor view is not attached, hence the check.
        Handler handler = activity.getWindow().getDecorView().getHandler();

        if (handler != null) {
            // A null token removes every pending callback and message on that handler, not only
            // ones the SDK posted.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void enableThemeMode() {
        ThemeManager.getInstance().enable();
    }

    public String getAppId() {
        return this.appId;
    }

    public Drawable getBackgroundDrawable() {
        return mQuickCenterConfig == null ? null : mQuickCenterConfig.getBackgroundDrawable();
    }

    public CardConfig getCardConfig() {
        return mQuickCenterConfig == null ? null : mQuickCenterConfig.getCardConfig();
    }

    public CardCustomType getCardStyle() {
        return mQuickCenterConfig == null ? null : mQuickCenterConfig.getCardStyle();
    }

    /**
     * @return 返回Application上下文
     */
    public Context getContext() {
        // Guards every caller that needs a Context: calling this before initSDK fails fast with
        // this message.
        if (mApplication == null) {
            throw new RuntimeException("please init SDK first");
        }
        return mApplication;
    }

    public ConcurrentHashMap<String, QuickSaasBean> getDataMap2() {
        return mDataMap2;
    }

    public String getGameCenterId() {
        return gameCenterId;
    }

    public String getGameCenterName() {
        return gameCenterName;
    }

    /**
     * Uses the appId passed in, while getSearchResultGames below uses the stored appId from
     * setAppId.
     */
    public void getHomeData(String appId, RequestCallback<HomeTabBean> callback) {
        RequestManager2.getInstance().fetchHomeTab(appId, callback);
    }

    public CardImageLoaderListener getImageLoader() {
        return this.imageLoader;
    }

    public WeakReference<View> getLoadingView() {
        return mQuickCenterConfig == null ? null : mQuickCenterConfig.getLoadingView();
    }

    public WeakReference<MultiViewCallback> getMultiSaasCallback() {
        return mQuickCenterConfig == null ? null : mQuickCenterConfig.getMultiSaasCallbackWeks();
    }

    public WeakReference<CombineViewStateListener> getMultiSaasListener() {
        return mQuickCenterConfig == null ? null : mQuickCenterConfig.getMultiSaasListenerWeks();
    }

    public void getMultiSaasView(CardViewRequest cardViewRequest, Callback2<MultiSaasView> callback) {
        cardViewRequest.executeMultiSaasView(callback);
    }

    public String getOaid() {
        return oaid;
    }

    public int getPlatformVersion() {
        return this.platformVersion;
    }

    public QuickCenterConfig getQuickCenterConfig() {
        return mQuickCenterConfig;
    }

    public WeakReference<View> getRefreshView() {
        return mQuickCenterConfig == null ? null : mQuickCenterConfig.getRefreshView();
    }

    public String getSdkPackageName() {
        return this.sdkPackageName;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    public void getSearchResultGames(String packageName, int page, RequestCallback<List<SearchModel>> callback) {
        RequestManager2.getInstance().searchSaasModels(appId, packageName, page, callback);
    }

    /**
     * Each call registers a new MemoryCallbacks with the Application, so calling initSDK twice
     * makes onLowMemory clear the cache twice per event.
     */
    public void initSDK(Application application) {
        mApplication = application;
        BaseDataPrefs.initInstance();
        SimInfo.refreshSimInfo();
        application.registerComponentCallbacks(new MemoryCallbacks(this));
        getIsIncludeGlide();
    }

    public boolean isGlide4() {
        return this.isGlide4;
    }

    /**
     * 更多游戏监听器
     */
    public void onClickMoreGame() {
        // Does nothing when no listener was set or its referent has been collected.
        if (clickMoreGameListener != null && clickMoreGameListener.get() != null) {
            clickMoreGameListener.get().onRefresh();
        }
    }

    /**
     * Calls onDismiss on every live listener in insertion order. Cleared references are skipped
     * but stay in the list.
     */
    public void onExposeGameTab() {
        if (cardTabListeners == null || cardTabListeners.size() <= 0) {
            return;
        }
        for (int i = 0; i < cardTabListeners.size(); i++) {
            // Both a null slot and a collected referent are skipped, so one dead entry does not
            // stop the rest from being notified.
            if (cardTabListeners.get(i) == null || cardTabListeners.get(i).get() == null) {
                continue;
            }
            cardTabListeners.get(i).get().onDismiss();
        }
    }

    /**
     * Returns without removing anything when the given reference has already been cleared.
     * Otherwise removal matches by reference identity, as in addCardTabListener.
     */
    public void removeExposeGameTab(WeakReference<Dismissable> tabListener) {
        if (cardTabListeners == null
                || tabListener == null
                || tabListener.get() == null) {
            return;
        }
        cardTabListeners.remove(tabListener);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClickMoreGameListener(WeakReference<Refreshable> weakListener) {
        clickMoreGameListener = weakListener;
    }

    public void setDefaultCardCustomStyle(CardCustomType style) {
        CardStyleManager.getInstance().setCustomType(style);
    }

    public void setGameCenter(String gameCenterId, String gameCenterName) {
        this.gameCenterId = gameCenterId;
        this.gameCenterName = gameCenterName;
    }

    public void setImageLoader(CardImageLoaderListener imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * 非必传
     */
    public void setQuickCenterConfig(QuickCenterConfig quickCenterConfig) {
        // Null is accepted; every delegating getter then returns null again.
        this.mQuickCenterConfig = quickCenterConfig;
    }

    public void setSdkPackageName(String sdkPackageName) {
        this.sdkPackageName = sdkPackageName;
    }

    // Theme    -------------------------------------------------//

    public void setThemeMode(ThemeMode themeMode) {
        ThemeManager.getInstance().setThemeMode(themeMode);
    }

    /**
     * Returns this so calls can be chained. It writes the same sdkPackageName field as
     * setSdkPackageName, so whichever runs last wins.
     */
    public QuickCardManager setVersionCode(int versionCode, int platformVersion, String sdkPackageName) {
        sdkVersion = versionCode;
        this.platformVersion = platformVersion;
        this.sdkPackageName = sdkPackageName;
        return this;
    }

    public void setmDataMap2(ConcurrentHashMap<String, QuickSaasBean> mDataMap2) {
        // Replaces the map object itself; references obtained earlier from getDataMap2 keep
        // pointing at the old map.
        this.mDataMap2 = mDataMap2;
    }

    /**
     * Holder idiom: INSTANCE is built lazily and exactly once, through JVM class initialisation,
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final QuickCardManager INSTANCE = new QuickCardManager();
    }
}
