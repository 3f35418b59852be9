/*
 * Card view that builds its layout from a template chosen by the bean's card style, shows a
 * placeholder while data is missing, and creates or updates the real card through
 * CreateSaasContext. Construction attaches the presenter and styles the container; onCreate then
 * builds the template holder and placeholder, creates the CreateSaasContext and passes the current
 * bean to showData. showData merges new content into quickSaasBean, appending for
 * MULTI_LIMITLESS_BOTTOM and replacing otherwise, then creates the card, defers the update to the
 * next show, or updates at once. onUpdate and getLimitlessData request data from the presenter
 * with a running offset, and showError routes failures to creators or the listener.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.card.CreateSaasContext;
import com.meizu.flyme.quickcardsdk.card.cardholder.BaseHolder;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.callback.ViewCallback;
import com.meizu.flyme.quickcardsdk.presenter.CardPresenter;
import com.meizu.flyme.quickcardsdk.template.TemplateSaasBuilder;
import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.utils.NetworkUtils;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;
import com.meizu.flyme.quickcardsdk.widget.theme.Themeable;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * CombineTemplateSaasView 从卡片manager中取出对应卡片的数据集，动态拼装卡片的layout.
 * CombineTemplateSaasView 需要在onCreate新建出模板的holder,
 * 然后在showData方法中使用CreateSaasContext去创建出对应卡片。
 */
public class CombineTemplateSaasView extends TemplateSaasView implements ViewCallback<QuickSaasBean>, Themeable {

    /**
     * Created in onCreate; showData, setupPlaceholder and onShowCore dereference it, so they rely
     * on onCreate having run first.
     */
    CreateSaasContext saasContext;
    private LinearLayout placeholderView;
    private TextView placeholderTip;
    protected Rect visibleRect;
    /**
     * Shared map from QuickCardManager, keyed by the card cache key; setupPlaceholder reads
     * already-fetched data from it.
     */
    private ConcurrentHashMap<String, QuickSaasBean> dataMap;
    private String appId;
    private String tabId;
    private String sourceId = "";
    /**
     * Number of MULTI_LIMITLESS_BOTTOM items appended so far; it is also sent as the "start"
     * offset of the next request.
     */
    private int loadedCount = 0;
    private int pendingCount = 0;
    private ThemeSubscription themeSubscription;

    /**
     * Posted 500 ms after card creation in showData; a field initializer, so it does not exist yet
     * while initView runs inside the superclass constructor.
     */
    Runnable visibleRunnable = new CombineVisibleRunnable(this);

    public CombineTemplateSaasView(Context context, QuickSaasBean quickSaasBean, String sourceId, CardConfig config) {
        super(context, null, quickSaasBean, config);
        this.sourceId = sourceId;
        // The subscription is assigned after the superclass constructor, so it is still null
        // during initView; onAttachedToWindow and onDetachedFromWindow check for that.
        this.themeSubscription = ThemeSubscription.create(this);
    }

    public CombineTemplateSaasView(Context context, QuickSaasBean quickSaasBean, String sourceId, CardCustomType type) {
        super(context, null, quickSaasBean, type);
        this.sourceId = sourceId;
        this.themeSubscription = ThemeSubscription.create(this);
    }

    private void attachPresenter() {
        presenter.attach(this);
    }

    /**
     * 创建占位视图
     */
    private void createPlaceholder() {
//      这里进行模板初始化动作
        initTemplate();

        // initTemplate has just installed a new BaseHolder, which is why getHolder can receive the
        // tip view below; the placeholder is inflated without attaching and is added only by
        // setupPlaceholder.
        placeholderView = (LinearLayout) LayoutInflater.from(getContext()).inflate(IdRes.placeholder_item_view, this, false);
        placeholderTip = placeholderView.findViewById(ViewIds.tv_placeholder_tip);
        getHolder().entity_tv_placeholder_tip = placeholderTip;
    }

    private void loadCard() {
        // Runs setupPlaceholder at most once; after onCreate has run with a bean, initialized is
        // already true and showLoading does nothing.
        if (!initialized) {
            setupPlaceholder();
            initialized = true;
        }

    }

    private void setupPlaceholder() {
        // Cached data builds the card directly from the map; otherwise the placeholder is added,
        // registered under "entity" in the build map, and shows a loading or no-network text.
        QuickSaasBean bean = dataMap.get(quickSaasBean.getCardCacheKey());
        // 获取数据成功
        if (bean != null) {
            setmQuickSaasBean(bean);
            saasContext.createCard(bean);
        } else {
            addView(placeholderView);
            getBuildMap().put("entity", placeholderView);

            if (NetworkUtils.isNetworkAvailable()) {
                if (placeholderTip != null) {
                    placeholderTip.setText(StringIds.data_loading);
                }
            } else {
                if (placeholderTip != null) {
                    placeholderTip.setText(StringIds.no_net);
                }
            }
        }
    }

    private void initContainer() {
        /* 容器样式 */
        this.setLayoutParams(new LinearLayout.LayoutParams(getCardConfig().getCard_container_width(), getCardConfig().getCard_container_height()));
        this.setOrientation(VERTICAL);
        this.setBackground(getContext().getDrawable(getCardConfig().getCard_container_bg()));
        int cardPadding = getCardConfig().getCard_container_padding();
        /* content padding*/
        this.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
        setRound(false);
    }


    @Override
    public void initView() {
        attachPresenter();
        this.setGravity(Gravity.CENTER);

        initContainer();
        // The data map is fetched during construction so it is ready for setupPlaceholder.
        this.dataMap = QuickCardManager.getInstance().getDataMap2();
    }

    private void initTemplate() {
        setHolder(new BaseHolder());

        TemplateSaasBuilder.HeaderBuilder headerBuilder;

        // Styles in the first group build without a header; the second group gets a header with
        // the card title only when the config enables it, so MULTI_WELL with the flag off builds
        // headerless; every other style always gets a header.
        CardTypeSaas typeSaas = quickSaasBean.getCardStyleUniqueId();
        boolean isShowHeader = getCardConfig().isShow_normal_card_header();
        if (typeSaas != null) {
            TemplateSaasBuilder builder = new
                    TemplateSaasBuilder(getContext(), this);
            switch (typeSaas) {
                case MULTI_TWO_IMAGE:
                case MULTI_GAME_COLOR:
                case MULTI_SLIDE_RECOMMEND:
                case MULTI_RECENT:
                case MULTI_LIMITLESS_BOTTOM:
                case MULTI_RANK_LIMITLESS_BOTTOM:
                case MULTI_FIND_LIMITLESS_BOTTOM:
                case GAME_LARGE_IMAGE:
                    builder.build();
                    break;
                case GAME_RIGHT_OVER:
                case MULTI_WELL:
                case MULTI_LENGTH_COLUMN_NEWS:
                    if (isShowHeader){
                        headerBuilder = new TemplateSaasBuilder.HeaderBuilder();
                        builder
                                .setHeader(headerBuilder
                                        .setCardName(quickSaasBean.getTitle()))
                                .build();
                    }else {
                        builder.build();
                    }
                    break;
                default:
                    headerBuilder = new TemplateSaasBuilder.HeaderBuilder();
                    builder
                            .setHeader(headerBuilder
                                    .setCardName(quickSaasBean.getTitle()))
                            .build();
            }
        }
    }

    @Override
    protected void onHideCore() {

    }

    @Override
    protected void onShowCore() {
        // The listener is told first, then an update deferred by showData is applied using the
        // already merged quickSaasBean.
        if (listener != null) {
            listener.onCombineViewAppear(this);
        }
        if (pendingUpdate) {
            saasContext.updateCard(quickSaasBean);
            pendingUpdate = false;
        }
    }

    @Override
    public void onCreate() {
        // The initialized guard makes repeat onCreate calls no-ops; the placeholder and holder
        // must exist before showData runs.
        if (!initialized) {
            super.onCreate();
            createPlaceholder();
            if (quickSaasBean != null) {
                saasContext = new CreateSaasContext(this.getContext(), this);
                showData(quickSaasBean);
                if (!initialized) {
                    initialized = true;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribe on attach and dispose on detach, so theme callbacks arrive only while the view
        // is in a window.
        if (themeSubscription!=null){
            themeSubscription.subscribe(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (themeSubscription!=null){
            themeSubscription.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy detaches the presenter and removes the view before the card is
        // destroyed; saasContext stays null if onCreate never ran.
        if (saasContext != null) {
            saasContext.destroyCard();
        }
    }

    @Override
    public void onUpdate() {
        // Updates run only on a created, active card; super.onUpdate clears the exposure flags
        // before the new request.
        if (initialized) {
            if (active) {
                super.onUpdate();
                if (quickSaasBean != null) {
                    // For limitless-bottom cards the offset restarts at 0 before requesting. Other
                    // types reload through the presenter with their own block's parameters.
                    if (quickSaasBean.getCardStyleUniqueId().equals(CardTypeSaas.MULTI_LIMITLESS_BOTTOM)) {
                        // Resetting the offset makes showData replace content instead of
                        // appending: after two pages of 10, loadedCount is 20; here it becomes 0,
                        // the request asks for start 0, and the reply clears the list and leaves
                        // loadedCount at the reply's size.
                        loadedCount = 0;
                        getLimitlessData();
                    } else {
                        getLimitlessData();
                    }
                }
            }
        }
    }

    @Override
    public void applyTheme(ThemeMode mode) {
        // Day mode restores the configured background, night mode uses a color resource, and any
        // other mode leaves the background unchanged.
        if (ThemeMode.DAY_MODE.equals(mode)) {
            setBackground(getContext().getDrawable(getCardConfig().getCard_container_bg()));
        } else if (ThemeMode.NIGHT_MODE.equals(mode)) {
            setBackgroundResource(ColorIds.night_background_0);
        }
    }

    @Override
    public void showLoading() {
        loadCard();
    }

    @Override
    public void showData(QuickSaasBean data) {

        // A null reply goes through the error path, which updates the placeholder text and
        // notifies creators or the listener.
        if (data == null) {
            showError("没有数据");
            return;
        }
        if (placeholderView != null && placeholderView.getVisibility() == View.VISIBLE) {
            placeholderView.setVisibility(GONE);
        }

        // The listener hears about exposure before the content is merged.
        if (listener != null) {
            listener.onCombineViewExposed(this);
        }
        // 无限底返回上来的卡片拼接到已有卡片内容之后
        if (quickSaasBean.getCardStyleUniqueId().equals(CardTypeSaas.MULTI_LIMITLESS_BOTTOM)) {
            // 卡片内容拼接，偏移为0时为首页，替换已有内容
            List beans = new ArrayList<>(quickSaasBean.getContent());
            // Worked example: with loadedCount 0 and 10 old items, the copy is cleared and 10 new
            // items give a list of 10 and loadedCount 10; a following reply of 10 gives 20 items
            // and loadedCount 20, the next request's start.
            if (loadedCount == 0) {
                beans.clear();
            }
            // 记录加载的数量
            loadedCount += data.getContent().size();
            beans.addAll(data.getContent());

            quickSaasBean.setContent(beans);
        } else {
            quickSaasBean.setContent(data.getContent());
        }

        // Three paths: first data creates the card, data for a hidden card waits in pendingUpdate
        // for onShowCore, and data for a shown card updates it at once.
        if (!createSuccessed) {
            saasContext.createCard(quickSaasBean);
            // 创建回调
            removeCallbacks(visibleRunnable);
            // wait to complete create view
            postDelayed(visibleRunnable, 500);
        } else if (!shown) {
            pendingUpdate = true;
        } else {

            saasContext.updateCard(data);

        }
    }

    @Override
    public void showError(String errorMsg) {
        // 判断是有outer rc 还是 CombineViewListener
        if (getCreators().size() > 0) {
            for (ISaasCreator creator : getCreators()) {
                creator.loadFailure(this);
            }
        } else if (getICardListener() != null) {
            getICardListener().onCombineViewHidden(this);
        }
        // The placeholder shows a load-failure text when the network is up and a no-network text
        // otherwise.
        if (NetworkUtils.isNetworkAvailable()) {
            if (placeholderTip != null) {
                placeholderTip.setText(StringIds.load_failure);
            }
        } else {
            if (placeholderTip != null) {
                placeholderTip.setText(StringIds.no_net);
            }
        }

        LogUtility.d("QuickCardManager", errorMsg);
    }

    /**
     * 设置加载无限底数据所用的appId和tabId
     */
    public void setParams(String appId, String tabId) {
        this.appId = appId;
        this.tabId = tabId;
    }

    /**
     * presenter must be a CardPresenter or the cast throws ClassCastException; a null tabId is
     * sent as the text "null", and the page size is fixed at 10.
     */
    public void getLimitlessData() {
        CardPresenter limitlessPresenter = (CardPresenter) this.presenter;
        if (limitlessPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("appId", appId);
            // send the tabId to limitlessPresenter
            map.put("tabId", String.valueOf(tabId));
            // send the blockId to limitlessPresenter
            map.put("blockId", String.valueOf(quickSaasBean.getId()));
            // send the loadedCount to limitlessPresenter
            map.put("start", String.valueOf(loadedCount));
            // send the pageSize to limitlessPresenter
            map.put("len", String.valueOf(10));
            limitlessPresenter.load(map);
        }
    }

}
