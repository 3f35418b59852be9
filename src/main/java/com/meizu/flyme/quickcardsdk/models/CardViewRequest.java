/*
 * Describes a request for a multi-row card view: a weakly held context, appId, optional tabId,
 * style and config. It is filled only by Builder.build(). executeMultiSaasView chooses the data
 * source. With no tabId, it fetches the home tab through a HomeTabLoader. With a tabId, it fetches
 * the first page of that tab through a TabBlockLoader. Either loader gets the style and config and
 * is handed the caller's callback.
 */
package com.meizu.flyme.quickcardsdk.models;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.config.CardStyleManager;
import com.meizu.flyme.quickcardsdk.net.callback.Callback2;
import com.meizu.flyme.quickcardsdk.d.RequestManager2;
import com.meizu.flyme.quickcardsdk.view.MultiSaasView;
import com.meizu.flyme.quickcardsdk.view.loader.BaseCardLoader;
import com.meizu.flyme.quickcardsdk.view.loader.HomeTabLoader;
import com.meizu.flyme.quickcardsdk.view.loader.TabBlockLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CardViewRequest {

    /**
     * Sent as "len" with "start" 0, so the tab path asks for 6 items from position 0.
     */
    private static final int LOAD_COUNT_EACH_TIME = 6;

    /**
     * If the context has been collected before executeMultiSaasView runs, the call returns without
     * invoking the callback.
     */
    private WeakReference<Context> mContextWeakReference;

    private String appId;

    /**
     * 支持自定义多行卡片，为空时请求首页Tab
     */
    private String tabId;

    private CardCustomType cardStyle;

    private CardConfig cardConfig;


    public void executeMultiSaasView(Callback2<MultiSaasView> callback) {
        if (mContextWeakReference == null || mContextWeakReference.get() == null) {
            return;
        }

        // appId is checked only on this home-tab path. A missing appId throws a RuntimeException
        // here, while the tab path sends whatever appId holds.
        if (TextUtils.isEmpty(tabId)) {
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("please check your appId.");
            }
            BaseCardLoader<HomeTabBean, MultiSaasView> homeTabLoader = new HomeTabLoader(mContextWeakReference.get(), callback);
            homeTabLoader.setCardStyle(cardStyle);
            homeTabLoader.setCardConfig(cardConfig);
            RequestManager2.getInstance().fetchHomeTab(appId, homeTabLoader);
        } else {
            BaseCardLoader<HomeTabBean.TabListBean, MultiSaasView> tabBlockLoader = new TabBlockLoader(mContextWeakReference.get(), callback);
            tabBlockLoader.setCardStyle(cardStyle);
            tabBlockLoader.setCardConfig(cardConfig);

            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("appId", appId);
            queryMap.put("tabId", tabId);
            queryMap.put("isMore", Boolean.toString(true));
            queryMap.put("start", "0");
            queryMap.put("len", String.valueOf(LOAD_COUNT_EACH_TIME));

            // The first argument joins appId and tabId, for example "a1" and "t2" give "a1t2".
            RequestManager2.getInstance().fetchTabList(appId + tabId, queryMap, tabBlockLoader);
        }
    }

    public static class Builder {

        private Context context;

        private String appId;

        private String tabId;

        private CardConfig cardConfig;

        /**
         * Captured from CardStyleManager when the Builder is constructed. cardStyle() overrides
         * it.
         */
        private CardCustomType cardStyle = CardStyleManager.getInstance().getCustomType();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Copies the builder's values. Only the result holds the context weakly.
         */
        public CardViewRequest build() {
            CardViewRequest result = new CardViewRequest();
            result.mContextWeakReference = new WeakReference<>(context);
            result.appId = this.appId;
            result.tabId = this.tabId;
            result.cardStyle = this.cardStyle;
            result.cardConfig = this.cardConfig;
            return result;
        }

        public Builder cardConfig(CardConfig cardConfig) {
            this.cardConfig = cardConfig;
            return this;
        }

        public Builder cardStyle(CardCustomType cardStyle) {
            this.cardStyle = cardStyle;
            return this;
        }

        public Builder tabId(String tabId) {
            this.tabId = tabId;
            return this;
        }
    }
}
