/*
 * Hosts a pull-to-refresh RecyclerView that shows a list of block beans as CombineTemplateSaasView
 * cards through a SaasCardAdapter, adding at most loadCountEachTime blocks per addCards call. The
 * first block of a limitless style becomes blockBean. getLimitlessData pages its items in through
 * a CardPresenter, and each page comes back through showData into onMoreBlockLoaded, which appends
 * it to contentList and moves the start offset in loadedCount. A loading footer and a
 * scroll-to-top view sit in the adapter as header views; showLoading, showError and the
 * end-of-data case switch their visibility. The constructor runs initView, so setters only store
 * the ids, config and style that cards read when addCards creates them, and onDestroy tears down
 * cards, listeners and posted callbacks.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.adapter.SaasCardAdapter;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.config.CardStyleManager;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.callback.ViewCallback;
import com.meizu.flyme.quickcardsdk.presenter.CardPresenter;
import com.meizu.flyme.quickcardsdk.d.RequestManager2;
import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.theme.ThemeSubscription;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.DeviceInfo;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.utils.NetworkUtils;
import com.meizu.flyme.quickcardsdk.utils.ThreadUtils;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.view.listener.CombineViewListener;
import com.meizu.flyme.quickcardsdk.view.listener.CombineViewStateListener;
import com.meizu.flyme.quickcardsdk.view.listener.Dismissable;
import com.meizu.flyme.quickcardsdk.widget.LoadingTextView;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.ptrpull.PtrPullRefreshLayout;
import com.meizu.flyme.quickcardsdk.widget.ptrpull.RefreshIndicator;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeLoadingTextView;
import com.meizu.flyme.quickcardsdk.widget.theme.Themeable;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 负责分发集合卡数据显示
 * 解决一刷新、上滑加载、展示优化问题等
 */
public class MultiSaasView extends FrameLayout
        implements ViewCallback, DataListener, CombineViewListener, Themeable,Dismissable {
    private static final String LOG_TAG = "MultiSaasView";
    public String fromPage;
    View bottomToTopView;
    Rect visibleRect;
    String tabId;
    String source;
    RecyclerView recyclerView;
    String searchKey;
    CombineTemplateSaasView recentCardView;
    QuickSaasBean recentBean;
    int recentPosition;
    SaasCardAdapter adapter;
    /**
     * Cards created by addCards in display order; the adapter is handed this list after each
     * change. onDestroy sets it to null, which is why most readers check for null first.
     */
    List<CombineTemplateSaasView> cardViews;
    /**
     * All items of the limitless block held so far, starting with the block's own content; it also
     * becomes blockBean's content after each page.
     */
    List<QuickSaasBean.ContentBean> contentList;
    /**
     * The single limitless block. Once it is set, later limitless blocks in addCards are skipped,
     * and while it is null getLimitlessData does nothing.
     */
    QuickSaasBean blockBean;
    LinearLayoutManager layoutManager;
    View loadingFooter;
    PtrPullRefreshLayout refreshLayout;
    /**
     * Position in the block list where the next non-refresh addCards call resumes; it advances for
     * every block read, skipped duplicates included.
     */
    int exposeIndex = 0;
    /**
     * Set when a limitless page is asked for; onMoreBlockLoaded appends a non-empty page only
     * while this is true.
     */
    boolean requesting = false;
    /**
     * True from showLoading until the next showError or onMoreBlockLoaded.
     */
    boolean loading = false;
    /**
     * Number of limitless items already held, sent as the start offset of the next page; 0 marks a
     * fresh start.
     */
    int loadedCount = 0;
    int scrollOffset = 0;
    boolean noMoreData = false;
    /**
     * Defaults to the manager's custom type when the view is built; setCardStyle replaces it.
     */
    CardCustomType cardStyle = CardStyleManager.getInstance().getCustomType();
    boolean exposeEnabled = false;
    int moreBlockIndex = 0;
    boolean loadingMore = false;
    boolean paused = false;
    /**
     * Filled by setQuickSaasList with a copy, so later changes to the caller's list do not reach
     * this view.
     */
    List<QuickSaasBean> quickSaasList = new ArrayList<>();
    /**
     * Kept in a field so onDismiss can cancel a pending run before posting it again.
     */
    Runnable visibleCardsRunnable = new VisibleCardsRunnable(this);
    String centerName;
    private CardTypeSaas currentStyle;
    private ThemeSubscription windowAttachHelper;
    private Drawable defaultBackground;
    private View rootView;
    /**
     * Registered with QuickCardManager in bindListeners, and the same object is handed back in
     * unbindListeners.
     */
    private WeakReference<Dismissable> cardTabListenerRef;
    private String appId;
    private CombineViewStateListener multiCardListener;
    /**
     * Held in fields so unbindListeners can remove the exact instances that bindListeners added.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener(this);
    private RecyclerView.OnScrollListener scrollListener = new MultiSaasScrollListener(this);

    /**
     * 刷新头部视图
     */
    private View refreshHeader;
    private long refreshDelay = 1000L;
    /**
     * 滑动底部加载更多
     */
    private WeakReference<LoadingTextView> bottomLoadingRef;
    /**
     * Created for blockBean in addCards and detached in onDestroy.
     */
    private CardPresenter limitlessLoader;
    private CardConfig cardConfig;
    /**
     * Most blocks one addCards call reads from its list, skipped duplicates included.
     */
    private int loadCountEachTime = 6;

    /**
     * Because initView runs here, the adapter and all inflated views exist before any setter is
     * called.
     */
    public MultiSaasView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Refreshes every card. Ordinary cards update themselves, while the limitless block is
     * requested again from offset 0, which also makes getLimitlessData report the card show.
     */
    public void reloadLimitless() {
        if (cardViews != null && cardViews.size() > 0) {
            for (CombineTemplateSaasView tmpView : cardViews) {
                // A limitless block (of any of the three limitless styles, as in addCards) restarts
                // paging from 0 instead of reloading its view.
                CardTypeSaas style = tmpView.getQuickSaasBean().getCardStyleUniqueId();
                if (style == CardTypeSaas.MULTI_LIMITLESS_BOTTOM || style == CardTypeSaas.MULTI_RANK_LIMITLESS_BOTTOM
                        || style == CardTypeSaas.MULTI_FIND_LIMITLESS_BOTTOM) {
                    loadedCount = 0;
                    getLimitlessData();
                } else {
                    tmpView.onUpdate();
                }
            }
        }
    }

    /**
     * 是否与已有卡片重复
     */
    private boolean isDuplicateBlock(QuickSaasBean bean) {
        // A null list (after onDestroy) or a null bean counts as no duplicate.
        if (cardViews == null || bean == null) {
            return false;
        }
        for (CombineTemplateSaasView oldBlock : cardViews) {
            // Blocks are matched by id only, and a card whose bean is null never matches.
            if (oldBlock.getQuickSaasBean() != null && oldBlock.getQuickSaasBean().getId() == bean.getId()) {
                LogUtility.ee(LOG_TAG, "sorry, the block is same as before, so ignore it.");
                return true;
            }
        }
        return false;
    }

    /**
     * The card config wins only when both of its refresh colors are non-zero. Otherwise the blue,
     * tomato or red style supplies a light and a dark color from the manager's context. Any other
     * style, including the null that setCardConfig passes, returns without touching the layout.
     * Example: a config with a zero background color and SAAS_RED style gives red_light and
     * red_color.
     */
    public void applyRefreshColors(PtrPullRefreshLayout ptrLayout, CardConfig cardConfig, CardCustomType customType) {
        // card配置优先
        if (cardConfig != null
                && cardConfig.getRefresh_bg_color() != 0
                && cardConfig.getRefresh_fg_color() != 0) {
            ptrLayout.setRefreshColors(cardConfig.getRefresh_bg_color(),
                    cardConfig.getRefresh_fg_color());
        } else {
            int colorLight = 0;
            int colorDark = 0;
            if (customType == CardCustomType.SAAS_BLUE
                    || customType == CardCustomType.SAAS_BLUE_LIGHT) {
                colorLight = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.Blue_1);
                colorDark = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.Blue_5);
            } else if (customType == CardCustomType.SAAS_TOMATO
                    || customType == CardCustomType.SAAS_TOMATO_LIGHT) {
                colorLight = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_light);
                colorDark = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);
            } else if (customType == CardCustomType.SAAS_RED
                    || customType == CardCustomType.SAAS_RED_LIGHT) {
                colorLight = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.red_light);
                colorDark = QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.red_color);
            } else {
                return;
            }
            ptrLayout.setRefreshColors(colorLight, colorDark);
        }

    }

    /**
     * 获取无限瀑布数据
     */
    final void getLimitlessData() {
        // Only the first limitless block in addCards creates the loader and blockBean, so until
        // then this is a no-op.
        if (limitlessLoader == null || blockBean == null) {
            return;
        }
        // Marks the request so that onMoreBlockLoaded accepts the page that comes back.
        requesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("tabId", tabId);
        params.put("blockId", String.valueOf(blockBean.getId()));
        // Paging is by item offset with a fixed page of 10. Example: a block that arrived with 10
        // items asks for start=10, len=10, and a full page then moves loadedCount to 20.
        params.put("start", String.valueOf(loadedCount));
        params.put("len", String.valueOf(10));
        LogUtility.dd(LOG_TAG, "request limitLess index=" + loadedCount);
        limitlessLoader.load(params);

        // Offset 0 only occurs after reloadLimitless resets it, so the card show is reported once
        // per reload rather than once per page.
        if (loadedCount == 0) {
            UsageStatsReporter.getInstance().reportCardShow(blockBean, fromPage, tabId, source);
        }
    }

    /**
     * 获取更多数据
     */
    final void getMoreBlock() {
        // Asks for the next 6 blocks from moreBlockIndex; the answer goes to a TabLoadCallback
        // built on this view.
        loadingMore = true;
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("tabId", tabId);
        params.put("isMore", Boolean.toString(true));
        params.put("start", String.valueOf(moreBlockIndex));
        params.put("len", String.valueOf(6));
        LogUtility.dd(LOG_TAG, "request more block index=" + moreBlockIndex);
        RequestManager2.getInstance().fetchTabList(null, params, new TabLoadCallback(this));
    }

    private void postExposeCheck() {
        // The check is handed to ThreadUtils instead of running on the caller's stack.
        ThreadUtils.execute(new CheckCardsRunnable(this));
    }

    private void initLists() {
        // addCards writes to both lists, so initView creates them before any card can be added.
        cardViews = new ArrayList<>();
        contentList = new ArrayList<>();
    }

    private void bindListeners() {
        // The manager only gets a weak reference, so registering does not by itself keep this view
        // reachable.
        cardTabListenerRef = new WeakReference<Dismissable>(this);
        QuickCardManager.getInstance().addCardTabListener(cardTabListenerRef);
        // bottomToTopView and refreshLayout are assigned in initView before this runs; earlier
        // they would be null.
        bottomToTopView.setOnClickListener(new ScrollToTopClickListener(this));
        // 监听刷新回调，通知外面是否要刷新数据
        // 刷新头部是什么样子需要实现一个RefreshIndicator接口
        refreshLayout.setOnPullRefreshListener(new PullRefreshCallback(this));


        // ptr位移
        refreshLayout.setScrollOffsetListener(new PullScrollListener(this));
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * 必须初始化最少个数或者按照配置设置的个数
     * 没配置则按默认的处理
     */
    public QuickSaasBean trimmedCopy(QuickSaasBean bean) {
        // Copies the block's fields and caps its content at showMax. When showMax is 0, four
        // styles fall back to a default of 8, 6, 4 or 10 items, and other styles end with an empty
        // list. A null bean or null content gives null, which addCards passes on to
        // setmQuickSaasBean.
        if (bean == null || bean.getContent() == null) {
            return null;
        }
        QuickSaasBean newBean = new QuickSaasBean();
        newBean.setId(bean.getId());
        newBean.setKey(bean.getKey());
        newBean.setCardStyleUniqueId(bean.getCardStyleUniqueId());
        newBean.setGameIds(bean.getGameIds());
        newBean.setShowMax(bean.getShowMax());
        newBean.setOrder(bean.getOrder());
        newBean.setShowName(bean.getShowName());
        newBean.setTitle(bean.getTitle());
        newBean.setSource(bean.getSource());

        List<QuickSaasBean.ContentBean> contentBeans = bean.getContent();
        int size = contentBeans.size();
        // An empty content list returns the original bean itself, not a copy.
        if (size == 0) {
            return bean;
        }
        // Example: MULTI_WELL with 9 items and showMax 3 keeps 3; with showMax 0 the minimum is 0,
        // so the default 6 is used.
        int maxSize = Math.min(size, bean.getShowMax());
        int limit = 0;
        switch (bean.getCardStyleUniqueId()) {

            case GAME_RIGHT_OVER:
                if (maxSize == 0) {
                    limit = 8;// 默认8个
                    maxSize = Math.min(limit, size);
                }
                break;
            case MULTI_WELL:
                if (maxSize == 0) {
                    limit = 6;// 默认6个
                    maxSize = Math.min(limit, size);
                }
                break;
            case MULTI_LENGTH_COLUMN_NEWS:
                if (maxSize == 0) {
                    limit = 4;// 默认4个
                    maxSize = Math.min(limit, size);
                }
                break;
            case MULTI_LIMITLESS_BOTTOM:
                if (maxSize == 0) {
                    limit = 10;// 默认10个
                    maxSize = Math.min(limit, size);
                }
            // MULTI_LIMITLESS_BOTTOM falls through into default, which only breaks, so the result
            // is unchanged.
            default:
                break;
        }

        // subList is a view backed by the original content list, so the copy shares its items and
        // sees later changes to that list.
        newBean.setContent(contentBeans.subList(0, maxSize));
        return newBean;
    }

    @Override
    public void onDismiss() {
        // Debounced: a pending run is dropped and a new one is posted 200 ms later, so several
        // calls within that window run visibleCardsRunnable only once.
        LogUtility.d(LOG_TAG, "MultiCardView onVisible");
        // 可见通知，出现回调后尝试书写卡片初始化
        removeCallbacks(visibleCardsRunnable);
        postDelayed(visibleCardsRunnable, 200);
    }

    @Override
    public void applyTheme(@NonNull ThemeMode newMode) {
        // Day mode restores the background captured in initView; other modes leave the
        // background as it is.
        if(ThemeMode.DAY_MODE.equals(newMode)) {
            setBackground(defaultBackground);
        }
        else if (ThemeMode.NIGHT_MODE.equals(newMode)) {
            setBackgroundResource(ColorIds.night_background_0);
        }
    }

    /**
     * 需要埋点的时候，处理回调
     * @param view
     */
    @Override
    public void onCombineViewExposed(CombineTemplateSaasView view) {
        // Exposure is forwarded as onCombineViewShown, the same callback addCards fires after
        // creating a card.
        if (multiCardListener != null)
            multiCardListener.onCombineViewShown(view);
    }

    @Override
    public void showData(Object cache) {
        // Whatever arrives here is treated as a limitless page, so it must be a QuickSaasBean or
        // the cast throws.
        onMoreBlockLoaded((QuickSaasBean) cache);
    }

    @Override
    public void showError(String hint) {
        // Ends the loading state and turns the footer into an error line at 16sp; showLoading sets
        // it back to 14sp.
        loading = false;
        if (bottomLoadingRef != null && bottomLoadingRef.get() != null) {
            bottomLoadingRef.get().setErrorBitmapType(0);
            ((ThemeLoadingTextView) bottomLoadingRef.get()).setPaintTextSize(getResources().getDimension(DimensionResourceIds.txt_16SP));
            // The message follows connectivity at the time of the error: the no-network tip or a
            // generic load failure.
            if (!NetworkUtils.isNetworkAvailable()) {
                bottomLoadingRef.get().setErrorStatus(getContext().getString(StringIds.no_net_tip));
            } else {
                bottomLoadingRef.get().setErrorStatus(getContext().getString(StringIds.load_failure));
            }
        }
    }

    public void setTabInfo(String id, String source, String fromPage) {
        this.tabId = id;
        this.source = source;
        this.fromPage = fromPage;
        // adapter exists only after initView. Before that only the fields are stored, and
        // cards created later read them.
        if (adapter != null) {
            adapter.setExposeParams(fromPage, id, source);
        }
    }

    /**
     * Like setTabInfo, but also stores appId, which getLimitlessData and getMoreBlock send with
     * each request.
     */
    public void setPageInfo(String appId, String tabId, String source, String fromPage) {
        this.appId = appId;
        this.tabId = tabId;
        this.source = source;
        this.fromPage = fromPage;
        if (adapter != null) {
            adapter.setExposeParams(fromPage, tabId, source);
        }
    }

    /**
     * 开始上报所有卡片
     */
    public void reportQuickSaasList() {
        // Reports the page show, then adds the next batch in non-refresh mode. Repeated calls
        // therefore continue from exposeIndex and skip blocks already shown.
        if (quickSaasList != null && quickSaasList.size() > 0) {
            // 页面展示打点
            UsageStatsReporter.getInstance().reportGamePageShow(DeviceInfo.getDeviceId(getContext()), source, centerName,fromPage);
            addCards(quickSaasList, false);

        }
    }

    /**
     * Four outcomes. Empty content means end of data: the footer is hidden and the scroll-to-top
     * view is shown. Non-empty content while requesting is appended, and otherwise it is dropped.
     * A null bean or null content ends the data only while requesting. Example: with loadedCount
     * 10, a page of 4 items gives 14, and the adapter receives all 14.
     */
    public void onMoreBlockLoaded(QuickSaasBean bean) {
        if (bean != null && bean.getContent() != null) {
            if (bean.getContent().size() == 0) {
                noMoreData = true;
                bottomToTopView.setVisibility(VISIBLE);
                loadingFooter.setVisibility(GONE);
                LogUtility.ee(LOG_TAG, "no more data");
            } else if (requesting) {
                // blockBean is non-null here because requesting is only set where blockBean
                // already exists. The whole accumulated list goes to both blockBean and the
                // adapter.
                loadedCount += bean.getContent().size();
                contentList.addAll(bean.getContent());
                blockBean.setContent(contentList);
                adapter.setContentBeans(contentList);
            }
        } else {
            if (requesting) {
                noMoreData = true;
                bottomToTopView.setVisibility(VISIBLE);
                loadingFooter.setVisibility(GONE);
            }
        }
        // loading is cleared in every case, dropped pages included.
        loading = false;
    }

    /**
     * 当卡片隐藏之后
     */
    @Override
    public void onCombineViewHidden(CombineTemplateSaasView card) {
        // The adapter gets the shortened list after the card is removed. Clearing recentCardView
        // while recentBean stays set is what sends onShow into its expose-check branch later.
        if (cardViews != null && card != null) {
            cardViews.remove(card);
            adapter.removeTemplateView(card);
            adapter.setTemplateViews(cardViews);
            if (CardTypeSaas.MULTI_RECENT.equals(card.getQuickSaasBean().getCardStyleUniqueId())) {
                recentCardView = null;
            }
            card.onDestroy();
        }
        // The listener hears about the card even when it is null or the list is already gone.
        if (multiCardListener != null) {
            multiCardListener.onCombineViewLeave(card);
        }
    }

    /**
     * Teardown runs in this order: stop paging, clear the footer's text view, detach from the
     * parent, destroy every card, release the adapter, unhook listeners, then drop posted
     * runnables such as a pending visibleCardsRunnable. cardViews ends as null, which the checks
     * in onResume, onPause, onShow and onCombineViewHidden rely on.
     */
    public void onDestroy() {
        LogUtility.dd(LOG_TAG, "onDestroy");
        if (limitlessLoader != null) {
            limitlessLoader.detach();
        }
        if (blockBean != null) {
            // The adapter only holds limitless content once blockBean has been set.
            adapter.clearContent();
        }
        if (bottomLoadingRef != null && bottomLoadingRef.get() != null) {
            bottomLoadingRef.get().stopLoading();
            bottomLoadingRef.get().release();
            ((ViewGroup) loadingFooter).removeView(bottomLoadingRef.get());
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        if (cardViews != null && cardViews.size() > 0) {
            for (CombineTemplateSaasView card : cardViews) {
                card.onDestroy();
                card.setICardListener(null);
            }
            cardViews.clear();
            cardViews = null;
        }
        if (adapter != null) {
            adapter.release();
        }
        unbindListeners();
        multiCardListener = null;

        // getHandler returns null while the view is detached, so this step is skipped then.
        if (this.getHandler() != null) {
            this.getHandler().removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCombineViewAppear(CombineTemplateSaasView view) {
        LogUtility.dd(LOG_TAG, "onExposed");
    }

    /**
     * Passes the resume on to every card; after onDestroy the list is null and nothing happens.
     */
    public void onResume() {
        if (cardViews != null && cardViews.size() > 0) {
            for (CombineTemplateSaasView view : cardViews) {
                view.onResume();
            }
        }
    }

    public void onPause() {
        if (cardViews != null && cardViews.size() > 0) {
            for (CombineTemplateSaasView view : cardViews) {
                view.onPause();
            }
        }
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Runs only when cards exist. The recent card is refreshed if it is still shown; if it was
     * hidden but its bean is kept, an expose check starts instead.
     */
    public void onShow() {
        if (cardViews != null && cardViews.size() > 0) {
            for (CombineTemplateSaasView view : cardViews) {
                view.onShow();
            }
            if (recentCardView != null) {
                recentCardView.onUpdate();
            } else if (recentBean != null) {
                postExposeCheck();
            }
        }
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * 初始化视图和监听
     */
    @Override
    public void initView() {
        // The theme subscription is created first and subscribed on attach; the background read
        // here is the one that day mode restores.
        windowAttachHelper = ThemeSubscription.create(this);
        defaultBackground = getBackground();
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with attachToRoot true, so the layout becomes a child of this view and the
        // returned rootView is this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(
                IdRes.multi_card_view, this, true);
        refreshLayout = (PtrPullRefreshLayout) rootView.findViewById(ViewIds.ptr_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.rec_multi_card);
        refreshLayout.setLastRefreshTimeKey("ptrTimeKey");
        refreshLayout.setRefreshOffset(60, null);
        adapter = new SaasCardAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Inflated against recyclerView for its layout params but not attached; the adapter places
        // it.
        loadingFooter = LayoutInflater.from(getContext()).inflate(IdRes.multi_list_loading_footer, recyclerView, false);

        // The casts to ThemeLoadingTextView below need tv_loading in this layout to be one.
        bottomLoadingRef = new WeakReference(loadingFooter.findViewById(ViewIds.tv_loading));
        bottomLoadingRef.get().setLoadText(getContext().getString(StringIds.loading));
        bottomLoadingRef.get().setLoadingTextColor(getContext().getResources().getColor(ColorIds.black_40));
        ((ThemeLoadingTextView)bottomLoadingRef.get()).setPaintTextSize(getResources().getDimension(com.meizu.minigame.sdk.DimensionResourceIds.txt_14SP));

        // The loading footer and the scroll-to-top view both go in as adapter header views and
        // start hidden. showLoading, showError and onMoreBlockLoaded switch them.
        adapter.addHeaderView(loadingFooter);
        bottomToTopView = LayoutInflater.from(getContext()).inflate(IdRes.multi_list_news_bottom_to_top, recyclerView, false);
        adapter.addHeaderView(bottomToTopView);
        bottomToTopView.setVisibility(GONE);
        loadingFooter.setVisibility(GONE);

        // These run last because bindListeners uses bottomToTopView, refreshLayout and
        // recyclerView from above.
        initLists();

        bindListeners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing and disposing follow each attach and detach, so a re-attached view
        // subscribes again.
        if (windowAttachHelper != null) {
            windowAttachHelper.subscribe(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (windowAttachHelper != null) {
            windowAttachHelper.dispose();
        }
    }

    /**
     * 移除监听
     */
    public void unbindListeners() {
        // Removes the listeners that bindListeners added, then nulls the fields and clears the
        // click and refresh callbacks.
        if (recyclerView != null) {
            recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
            recyclerView.removeOnScrollListener(scrollListener);
        }
        layoutChangeListener = null;
        scrollListener = null;
        if (bottomToTopView != null) {
            bottomToTopView.setOnClickListener(null);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnPullRefreshListener(null);
            refreshLayout.setScrollOffsetListener(null);
        }
        // Hands back the same weak reference that bindListeners registered.
        QuickCardManager.getInstance().removeExposeGameTab(cardTabListenerRef);
    }

    public int getLoadCountEachTime() {
        return loadCountEachTime;
    }

    public void setLoadCountEachTime(int loadCountEachTime) {
        this.loadCountEachTime = loadCountEachTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The value goes to setLoadingTextColor unchanged; initView passes it a color resolved with
     * getColor, not a resource id.
     */
    public void setBottomLoadingTextColor(int colorId) {
        if(bottomLoadingRef != null && bottomLoadingRef.get() != null) {
            bottomLoadingRef.get().setLoadingTextColor(colorId);
        }
    }

    /**
     * 设置加载中文字的大小（单位像素）
     * @param textSize
     */
    public void setBottomLoadingTextSize(float textSize){
        // Unlike showError and showLoading, this checks the type before casting. The size lasts
        // only until showLoading or showError sets 14sp or 16sp again.
        if(bottomLoadingRef != null && bottomLoadingRef.get() != null&&bottomLoadingRef.get() instanceof ThemeLoadingTextView) {
            ((ThemeLoadingTextView)bottomLoadingRef.get()).setPaintTextSize(textSize);
        }
    }

    @Override
    public void showLoading() {
        // Resets the text to 14sp because showError may have left it at 16sp.
        loading = true;
        bottomToTopView.setVisibility(View.GONE);
        if(bottomLoadingRef != null && bottomLoadingRef.get() != null) {
            ((ThemeLoadingTextView)bottomLoadingRef.get()).setPaintTextSize(getResources().getDimension(DimensionResourceIds.txt_14SP));
        }

        loadingFooter.setVisibility(VISIBLE);
    }

    public void setBottomToTopView(View bottomToTopView) {
        // The old view is removed before the new one is added so the adapter does not hold both.
        if (this.bottomToTopView != null) {
            adapter.removeHeaderView(this.bottomToTopView);
        }
        this.bottomToTopView = bottomToTopView;
        // The new view starts hidden and gets its own click listener, since the listener set in
        // bindListeners belongs to the old view.
        adapter.addHeaderView(this.bottomToTopView);
        this.bottomToTopView.setVisibility(View.GONE);
        this.bottomToTopView.setOnClickListener(new ScrollToTopListener(this));
    }

    /**
     * The loop runs over adapter positions from startPosition up to the last visible one.
     * findViewByPosition returns null for positions that are not laid out, and the instanceof
     * check skips them.
     */
    void exposeVisibleItems(int startPosition) {
        // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid
        // out, giving count 0 and no iterations. With items 3 to 7 visible and startPosition 0,
        // positions 0 to 7 are tried.
        int count = layoutManager.findLastVisibleItemPosition() + 1;
        for (int i = startPosition; i < count; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view instanceof ExposableCardView) {
                Exposable templateView = (ExposableCardView) view;
                if (ExposeChecker.getInstance().exposeViewVertical(templateView)) {
                    templateView.expose();
                }
            }
        }
    }

    /**
     * Stored for cards that addCards creates later, where it takes priority over cardStyle; the
     * refresh colors are applied now from this config alone.
     */
    public void setCardConfig(CardConfig cardConfig) {
        this.cardConfig = cardConfig;
        applyRefreshColors(refreshLayout, cardConfig, null);
    }

    /**
     * 卡片新增
     */
    final void addCards(List<QuickSaasBean> list, boolean refresh) {
        // Reads at most loadCountEachTime blocks. With refresh false it continues from exposeIndex
        // and skips blocks whose id matches a shown card. With refresh true it starts at index 0
        // without the duplicate check, yet still advances exposeIndex. Example: 15 blocks and a
        // batch of 6 in non-refresh mode read 0-5, then 6-11, then 12-14 before the list runs out.
        int exposeCount = 0;
        while (exposeCount < loadCountEachTime) {
            if (refresh ? exposeCount >= list.size() : exposeIndex >= list.size()) {
                break;
            }
            final QuickSaasBean oldBean = list.get(refresh ? exposeCount : exposeIndex);//如果是更多，那么index的值会累加，从上次的结束的位置开始
            exposeCount++;
            exposeIndex++;
            if (!refresh && isDuplicateBlock(oldBean)) {
                continue;
            }
            CombineTemplateSaasView view;
            // Limitless styles: only the first one becomes blockBean with its own paging. Later
            // ones are built and passed to onCombineViewAppear, then dropped by continue.
            if (oldBean.getCardStyleUniqueId() != null && (oldBean.getCardStyleUniqueId().equals(CardTypeSaas.MULTI_LIMITLESS_BOTTOM) || oldBean.getCardStyleUniqueId().equals(CardTypeSaas.MULTI_RANK_LIMITLESS_BOTTOM) || oldBean.getCardStyleUniqueId().equals(CardTypeSaas.MULTI_FIND_LIMITLESS_BOTTOM))) {
                currentStyle = oldBean.getCardStyleUniqueId();
                if (cardConfig != null) {
                    view = new CombineTemplateSaasView(getContext(), oldBean, searchKey, cardConfig);
                } else {
                    view = new CombineTemplateSaasView(getContext(), oldBean, searchKey, cardStyle);
                }
                view.setPageInfo(fromPage, tabId, source);

                if (multiCardListener != null) {
                    multiCardListener.onCombineViewAppear(view);
                }
                if (blockBean == null) {
                    requesting = true;
                    // The block's own items count as already loaded, so the first getLimitlessData
                    // page starts right after them.
                    loadedCount = oldBean != null ? (oldBean.getContent() != null ? oldBean.getContent().size() : 0) : 0;
                    contentList.clear();
                    contentList.addAll(oldBean.getContent());
                    blockBean = oldBean;
                    // The presenter is attached only after the adapter already holds the block's
                    // data.
                    limitlessLoader = new CardPresenter(blockBean);
                    // 第一时间初始化数据，这样保证连接进来时也是显示的
                    this.adapter.setCardData(blockBean, oldBean.getCardStyleUniqueId());
                    limitlessLoader.attach(this);
                    // 设置背景等
                    this.adapter.setBackgroundColor(view.getCardConfig().getBg_btn_color());
                    // 设置文字颜色等
                    this.adapter.setTextColor(view.getCardConfig().getTxt_btn_color());
                    view.setParams(appId, tabId);

                } else {
                    continue;
                }
            } else {
                if (cardConfig != null) {
                    view = new CombineTemplateSaasView(getContext(), oldBean, searchKey, cardConfig);
                } else {
                    view = new CombineTemplateSaasView(getContext(), oldBean, searchKey, cardStyle);
                }
                view.setPageInfo(fromPage, tabId, source);
                view.setParams(appId, tabId);
                // 最近卡片专用
                if (oldBean.getCardStyleUniqueId() != null && oldBean.getCardStyleUniqueId().equals(CardTypeSaas.MULTI_RECENT)) {
                    // The recent card gets a fixed size: full width, and 80dp tall when showName
                    // is non-zero and the config shows the normal header, otherwise 40dp.
                    // view.getLayoutParams must be non-null here.
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = LayoutParams.MATCH_PARENT;
                    boolean headerVisible = oldBean.getShowName() != 0 && view.getCardConfig().isShow_normal_card_header();
                    params.height = DensityUtils.dp2px(getContext(), headerVisible ? 80.0F : 40.0F);
                    view.setLayoutParams(params);
                    recentCardView = view;
                    // This is the recent card's index in cardViews, where CreateCardRunnable puts a
                    // new recent card back.
                    recentPosition = cardViews.size();
                    recentBean = oldBean;
                }
            }

            // Every card that reaches here is kept, wired back to this view, given a trimmed bean
            // and created.
            cardViews.add(view);

            view.setICardListener(this);
            // The card was built with the full bean but keeps only the capped copy from
            // trimmedCopy.
            view.setmQuickSaasBean(trimmedCopy(oldBean));
            view.onCreate();
            if (multiCardListener != null) {
                multiCardListener.onCombineViewShown(view);
            }
        }

        // The adapter gets the whole list once per call, even when no card was added.
        if (adapter != null) {
            adapter.setTemplateViews(cardViews);
        }
    }

    /**
     * Later cards use this style only when no cardConfig is set; the refresh colors follow the
     * style right away.
     */
    public void setCardStyle(CardCustomType cardStyle) {
        this.cardStyle = cardStyle;
        // 设置刷新颜色
        applyRefreshColors(refreshLayout, null, this.cardStyle);
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setOnMultiCardListener(CombineViewStateListener multiCardListener) {
        this.multiCardListener = multiCardListener;
    }

    public void setQuickSaasList(List<QuickSaasBean> quickSaasList) {
        // The internal list is replaced by a copy; a null argument makes addAll throw
        // NullPointerException.
        this.quickSaasList.clear();
        this.quickSaasList.addAll(quickSaasList);
    }

    public void setRefreshHeader(View refreshHeader) {
        this.refreshHeader = refreshHeader;
        // A null header leaves the layout's current header in place; the header drives refresh
        // progress only if it implements RefreshIndicator.
        if (this.refreshHeader != null) {
            refreshLayout.setHeaderView(this.refreshHeader);
            if (this.refreshHeader instanceof RefreshIndicator) {
                refreshLayout.setRefreshIndicator((RefreshIndicator) this.refreshHeader);
            }
        }
    }
}
