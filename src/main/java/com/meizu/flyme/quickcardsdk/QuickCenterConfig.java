/*
 * A plain holder for the optional card-centre settings that QuickCardManager reads back through
 * its delegating getters. The nested Builder collects values through chained calls, and build
 * copies each one into a fresh instance through the setters. Defaults are search shown and the
 * SAAS_DEFAULT card style; every other field starts null. Views and callbacks are stored as
 * WeakReference, so readers must check both the reference and its get() for null.
 */
package com.meizu.flyme.quickcardsdk;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.view.listener.MultiViewCallback;
import com.meizu.flyme.quickcardsdk.view.listener.CombineViewStateListener;

import java.lang.ref.WeakReference;

public class QuickCenterConfig {
    private Drawable backgroundDrawable;
    private CardConfig cardConfig;
    /**
     * Only the reference is kept. The view itself can be collected once nothing else holds it,
     * after which get() returns null.
     */
    private WeakReference<View> loadingView;
    private WeakReference<View> refreshView;
    private WeakReference<MultiViewCallback> multiSaasCallbackWeks;
    private WeakReference<CombineViewStateListener> multiSaasListenerWeks;
    /**
     * Defaults to true here and in the Builder, so a config built without isShowSearch(...) still
     * shows search.
     */
    private boolean isShowSearch = true;
    /**
     * Non-null by default in both places. A caller can still set null explicitly, and
     * QuickCardManager.getCardStyle would then return null.
     */
    private CardCustomType cardStyle = CardCustomType.SAAS_DEFAULT;

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public CardConfig getCardConfig() {
        return cardConfig;
    }

    public CardCustomType getCardStyle() {
        return cardStyle;
    }

    public WeakReference<View> getLoadingView() {
        return loadingView;
    }

    public WeakReference<MultiViewCallback> getMultiSaasCallbackWeks() {
        return multiSaasCallbackWeks;
    }

    public WeakReference<CombineViewStateListener> getMultiSaasListenerWeks() {
        return multiSaasListenerWeks;
    }

    public WeakReference<View> getRefreshView() {
        return refreshView;
    }

    public boolean isShowSearch() {
        return isShowSearch;
    }

    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setCardConfig(CardConfig cardConfig) {
        this.cardConfig = cardConfig;
    }

    public void setCardStyle(CardCustomType cardStyle) {
        this.cardStyle = cardStyle;
    }

    public void setLoadingView(WeakReference<View> loadingView) {
        this.loadingView = loadingView;
    }

    public void setMultiSaasCallbackWeks(WeakReference<MultiViewCallback> multiSaasCallbackWeks) {
        this.multiSaasCallbackWeks = multiSaasCallbackWeks;
    }

    public void setMultiSaasListenerWeks(WeakReference<CombineViewStateListener> multiSaasListenerWeks) {
        this.multiSaasListenerWeks = multiSaasListenerWeks;
    }

    public void setRefreshView(WeakReference<View> refreshView) {
        this.refreshView = refreshView;
    }

    public void setShowSearch(boolean showSearch) {
        isShowSearch = showSearch;
    }

    /**
     * Mirrors every field of the outer class with the same defaults. The builder can be reused:
     * each build call makes a new config, and later builder changes do not alter configs already
     * built, though they share the same WeakReference objects.
     */
    public static class Builder {
        private Drawable backgroundDrawable;
        private CardConfig cardConfig;
        private WeakReference<View> loadingView;
        private WeakReference<View> refreshView;
        private WeakReference<MultiViewCallback> multiSaasCallbackWeks;
        private WeakReference<CombineViewStateListener> multiSaasListenerWeks;
        private boolean isShowSearch = true;
        private CardCustomType cardStyle = CardCustomType.SAAS_DEFAULT;

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        /**
         * Copies all eight builder fields. A new field added to both classes must also be copied
         * here, or built configs silently keep that field's default.
         */
        public QuickCenterConfig build() {
            QuickCenterConfig quickCenterConfig = new QuickCenterConfig();
            quickCenterConfig.setShowSearch(isShowSearch);
            quickCenterConfig.setBackgroundDrawable(backgroundDrawable);
            quickCenterConfig.setCardStyle(cardStyle);
            quickCenterConfig.setCardConfig(cardConfig);
            quickCenterConfig.setLoadingView(loadingView);
            quickCenterConfig.setRefreshView(refreshView);
            quickCenterConfig.setMultiSaasCallbackWeks(multiSaasCallbackWeks);
            quickCenterConfig.setMultiSaasListenerWeks(multiSaasListenerWeks);
            return quickCenterConfig;
        }

        public Builder cardConfig(CardConfig cardConfig) {
            this.cardConfig = cardConfig;
            return this;
        }

        public Builder cardStyle(CardCustomType cardStyle) {
            this.cardStyle = cardStyle;
            return this;
        }

        /**
         * Unlike the other builder methods, this one writes the field under a different parameter
         * name, so no this. qualifier is needed.
         */
        public Builder isShowSearch(boolean showSearch) {
            isShowSearch = showSearch;
            return this;
        }

        public Builder loadingView(WeakReference<View> loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder multiSaasCallbackWeks(WeakReference<MultiViewCallback> multiSaasCallbackWeks) {
            this.multiSaasCallbackWeks = multiSaasCallbackWeks;
            return this;
        }

        public Builder multiSaasListenerWeks(WeakReference<CombineViewStateListener> multiSaasListenerWeks) {
            this.multiSaasListenerWeks = multiSaasListenerWeks;
            return this;
        }

        public Builder refreshView(WeakReference<View> refreshView) {
            this.refreshView = refreshView;
            return this;
        }
    }
}
