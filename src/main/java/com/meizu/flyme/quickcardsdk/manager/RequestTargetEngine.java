/*
 * Shows a loading view inside a caller's ViewGroup and asks QuickCardManager for a multi-row card
 * view built from the configured appId, tabId, style and config. The result arrives asynchronously
 * in DefaultMultiSaasCallback, which holds the panel and the engine only weakly. That callback
 * hides the loading view, wires the engine's listener, callback, background and refresh header
 * into the new view, stores it back on the engine and inserts it at index 0 of the panel. The
 * fluent setters must run before into(). The LifecycleCallback methods then forward init, stop and
 * recycle to the stored view.
 */
package com.meizu.flyme.quickcardsdk.manager;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.net.callback.Callback2;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardViewRequest;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.view.MultiSaasView;
import com.meizu.flyme.quickcardsdk.view.listener.CombineViewStateListener;
import com.meizu.flyme.quickcardsdk.view.listener.MultiViewCallback;
import com.meizu.flyme.quickcardsdk.widget.LoadingView;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;

import java.lang.ref.WeakReference;

public class RequestTargetEngine implements LifecycleCallback {

    private static final String TAG = "RequestTargetEngine";
    private String appId;
    private String tabId;
    /**
     * Always handed to the request builder in into(), so it replaces the builder's default from
     * CardStyleManager. With this default and no usable config, the loading colors are left
     * unchanged.
     */
    private CardCustomType cardStyle = CardCustomType.SAAS_DEFAULT;
    /**
     * When non-null and both of its loading colors are non-zero, it wins over cardStyle for the
     * loading colors. It is also forwarded to the request.
     */
    private CardConfig cardConfig;
    /**
     * 多行卡片视图
     */
    private WeakReference<MultiSaasView> targetMultiSaasViewWeakRefs;

    /**
     * Told about the created view in onMultiViewCreated and about errors in onFailure. It is
     * optional.
     */
    private MultiViewCallback mMultiSaasCallback;
    /**
     * Attached to the created view even when null.
     */
    private CombineViewStateListener mMultiSaasListener;
    /*
     * 多行卡片加载loading view
     */
    private WeakReference<View> loadingView;

    private Drawable backgroundDrawable;

    /**
     * 多行卡片刷新View
     */
    private WeakReference<View> refreshView;

    /**
     * 设置加载框的颜色
     */
    private void setLoadingColor(LoadingView loadingView) {
        // A configured color of 0 counts as unset, so both config colors must be non-zero to be
        // used. Otherwise the colors come from cardStyle. For example, a config with bg 0 and
        // SAAS_TOMATO_LIGHT both give the tomato pair.
        int circleColor;
        int circleBgColor;
        if (null == cardConfig || cardConfig.getLoading_bg_color() == 0 || cardConfig.getLoading_fg_color() == 0) {
            // 未指定样式时不修改颜色
            if (cardStyle == null) {
                return;
            }
            switch (cardStyle) {
                case SAAS_RED:
                case SAAS_RED_LIGHT:
                    circleColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.red_light);
                    circleBgColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.red_color);
                    break;
                case SAAS_TOMATO:
                case SAAS_TOMATO_LIGHT:
                    circleColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_light);
                    circleBgColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);
                    break;
                case SAAS_BLUE:
                case SAAS_BLUE_LIGHT:
                    circleColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.Blue_1);
                    circleBgColor = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.Blue_5);
                    break;
                // The default style keeps whatever colors the inflated LoadingView already has.
                case SAAS_DEFAULT:
                default:
                    return;
            }
        } else {
            circleColor = cardConfig.getLoading_bg_color();
            circleBgColor = cardConfig.getLoading_fg_color();
        }
        loadingView.setLoadingColors(circleColor, circleBgColor);
    }

    public RequestTargetEngine backgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
        return this;
    }

    public RequestTargetEngine cardConfig(CardConfig cardConfig) {
        this.cardConfig = cardConfig;
        return this;
    }

    public RequestTargetEngine cardStyle(CardCustomType cardStyle) {
        this.cardStyle = cardStyle;
        return this;
    }

    public WeakReference<MultiSaasView> getTargetMultiSaasView() {
        return targetMultiSaasViewWeakRefs;
    }

    /**
     * Preconditions: gamePanelView must be non-null (otherwise NullPointerException), and appId
     * must be non-null and non-empty (otherwise IllegalArgumentException). The view itself is
     * delivered later to DefaultMultiSaasCallback.
     */
    public void into(ViewGroup gamePanelView) {
        if (gamePanelView == null) {
            throw new NullPointerException("the gamePanelView can not be null");
        } else if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("You must get a valid appId");
        } else {
            // The loading view is inflated and colored only when none is held. It is reused on
            // later into() calls until quickGameRecycleAction clears it. A view given through
            // setLoadingView skips both inflation and coloring.
            if (null == loadingView) {
                loadingView = new WeakReference<>(View.inflate(gamePanelView.getContext(), IdRes.multi_loading_view, null));
                setLoadingColor((LoadingView) loadingView.get().findViewById(ViewIds.multi_load_circle_view));
            }

            // Added as the last child. The card view is later inserted at index 0, so this view
            // draws above it until onCreated sets it to GONE.
            gamePanelView.addView(loadingView.get());
            loadingView.get().setVisibility(View.VISIBLE);

            // tabId and cardConfig are set only when present. An empty tabId sends the request
            // down the home-tab path in CardViewRequest.
            CardViewRequest.Builder requestBuilder = new CardViewRequest.Builder(gamePanelView.getContext())
                    .appId(appId)
                    .cardStyle(cardStyle);
            if (null != cardConfig) {
                requestBuilder.cardConfig(cardConfig);
            }
            if (!TextUtils.isEmpty(tabId)) {
                requestBuilder.tabId(tabId);
            }
            CardViewRequest cardViewRequest = requestBuilder.build();
            // Each call creates a fresh callback bound to this panel.
            QuickCardManager.getInstance().getMultiSaasView(cardViewRequest, new DefaultMultiSaasCallback(gamePanelView, this));
        }
    }

    @Override
    public void quickGameInitAction() {
        Log.d(TAG, "quickGameInitAction");
        // Does nothing before a view has been created or after it has been collected.
        if (targetMultiSaasViewWeakRefs != null && targetMultiSaasViewWeakRefs.get() != null
                && targetMultiSaasViewWeakRefs.get() != null) {
            targetMultiSaasViewWeakRefs.get().onResume();
            targetMultiSaasViewWeakRefs.get().onShow();
        }
    }

    @Override
    public void quickGameRecycleAction() {
        // Besides destroying the card view, this drops the loading and refresh references. The
        // next into() then inflates a new loading view, and no refresh header is set until
        // setRefreshView is called again.
        Log.d(TAG, "quickGameRecycleAction");
        if (targetMultiSaasViewWeakRefs != null && targetMultiSaasViewWeakRefs.get() != null
                && targetMultiSaasViewWeakRefs.get() != null) {
            targetMultiSaasViewWeakRefs.get().onDestroy();
        }
        loadingView = null;
        refreshView = null;
    }

    @Override
    public void quickGameStopAction() {
        Log.d(TAG, "quickGameStopAction");
        if (targetMultiSaasViewWeakRefs != null && targetMultiSaasViewWeakRefs.get() != null
                && targetMultiSaasViewWeakRefs.get() != null) {
            targetMultiSaasViewWeakRefs.get().onPause();
        }
    }

    public RequestTargetEngine setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public RequestTargetEngine setIMultiSaasCallback(MultiViewCallback multiSaasCallback) {
        this.mMultiSaasCallback = multiSaasCallback;
        return this;
    }


    /**
     * A view supplied here is added as-is. into() colors only views it inflates itself.
     */
    public RequestTargetEngine setLoadingView(WeakReference<View> loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public RequestTargetEngine setMultiSaasListener(CombineViewStateListener multiSaasListener) {
        this.mMultiSaasListener = multiSaasListener;
        return this;
    }

    /**
     * Read when the result arrives, not when into() is called, and passed to setRefreshHeader.
     */
    public RequestTargetEngine setRefreshView(WeakReference<View> refreshView) {
        this.refreshView = refreshView;
        return this;
    }

    public RequestTargetEngine setTabId(String tabId) {
        this.tabId = tabId;
        return this;
    }

    /**
     * Set by DefaultMultiSaasCallback once the view exists. The lifecycle methods act on whatever
     * it holds.
     */
    public void setTargetMultiSaasView(WeakReference<MultiSaasView> targetMultiSaasViewWeakRefs) {
        this.targetMultiSaasViewWeakRefs = targetMultiSaasViewWeakRefs;
    }

    /**
     * Static, with weak references, so a pending request keeps neither the panel nor the engine
     * reachable.
     */
    private static class DefaultMultiSaasCallback implements Callback2<MultiSaasView> {

        private WeakReference<ViewGroup> mFrameLayoutWeakReference;

        private WeakReference<RequestTargetEngine> mRequestTargetEnginWeakRefs;

        DefaultMultiSaasCallback(ViewGroup viewGroup, RequestTargetEngine requestTargetEngine) {
            mFrameLayoutWeakReference = new WeakReference<>(viewGroup);
            mRequestTargetEnginWeakRefs = new WeakReference<>(requestTargetEngine);
        }

        @Override
        public void onCreated(MultiSaasView multiSaasView) {
            // The result is dropped without hiding the loading view when the panel, its context or
            // the view is missing.
            if (mFrameLayoutWeakReference == null || mFrameLayoutWeakReference.get() == null
                    || multiSaasView == null || mFrameLayoutWeakReference.get().getContext() == null) {
                return;
            }

            if (null == mRequestTargetEnginWeakRefs || null == mRequestTargetEnginWeakRefs.get()) {
                return;
            }

            if(null != mRequestTargetEnginWeakRefs.get().loadingView && null != mRequestTargetEnginWeakRefs.get().loadingView.get()){
                mRequestTargetEnginWeakRefs.get().loadingView.get().setVisibility(View.GONE);
            }


            // Settings are read from the engine now, so changes made after into() but before the
            // result arrives still apply.
            multiSaasView.setOnMultiCardListener(mRequestTargetEnginWeakRefs.get().mMultiSaasListener);
            if (mRequestTargetEnginWeakRefs.get().mMultiSaasCallback != null) {
                mRequestTargetEnginWeakRefs.get().mMultiSaasCallback.onMultiViewCreated(multiSaasView);
            }

            if (mRequestTargetEnginWeakRefs.get().backgroundDrawable != null) {
                multiSaasView.setBackground(mRequestTargetEnginWeakRefs.get().backgroundDrawable);
            }

            if (mRequestTargetEnginWeakRefs.get().refreshView != null && mRequestTargetEnginWeakRefs.get().refreshView.get() != null) {
                multiSaasView.setRefreshHeader(mRequestTargetEnginWeakRefs.get().refreshView.get());
            }

            // Stored before the panel check below, so lifecycle calls reach the view even if it is
            // never added.
            mRequestTargetEnginWeakRefs.get().setTargetMultiSaasView(new WeakReference<>(multiSaasView));
            if (mFrameLayoutWeakReference.get() != null) {
                multiSaasView.setAppId(mRequestTargetEnginWeakRefs.get().appId);
                // Index 0 places the card view beneath the panel's existing children, including
                // the loading view. reportQuickSaasList runs only after the view is attached.
                mFrameLayoutWeakReference.get().addView(multiSaasView, 0);
                multiSaasView.reportQuickSaasList();
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            // Forwards the message only when the engine and its callback are still reachable. The
            // error is logged in every case.
            if (mRequestTargetEnginWeakRefs != null && mRequestTargetEnginWeakRefs.get() != null && mRequestTargetEnginWeakRefs.get().mMultiSaasCallback != null) {
                mRequestTargetEnginWeakRefs.get().mMultiSaasCallback.onFailure(errorMsg);
            }
            LogUtility.ee(TAG, "request error, message=" + errorMsg);
        }
    }
}
