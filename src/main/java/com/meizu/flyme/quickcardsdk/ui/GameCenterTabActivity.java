/*
 * Hosts a game-center screen that asks QuickCardManager for home data in onCreate and, as the
 * RequestCallback, builds the page from the reply in onSuccess. An empty reply shows a no-data
 * message in the single panel. A single-type reply, or a reply with one tab, shows one
 * MultiSaasView in that panel and caches its blocks on a background thread. Any other reply shows
 * the multi-tab container, where up to four fragments are fed to a ViewPager. The bottom
 * navigation and the pager are kept in step through tabPositions and operatingPosition, which
 * every addFragments call rebuilds.
 */
package com.meizu.flyme.quickcardsdk.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.cache.FileCacheHelper;
import com.meizu.flyme.quickcardsdk.cache.SaasDataCache;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.d.RequestCallback;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.HomeTabBean;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.models.TabData;
import com.meizu.flyme.quickcardsdk.ui.fragment.FindFragment;
import com.meizu.flyme.quickcardsdk.ui.fragment.HomeFragment;
import com.meizu.flyme.quickcardsdk.ui.fragment.LastFragment;
import com.meizu.flyme.quickcardsdk.ui.fragment.RankFragment;
import com.meizu.flyme.quickcardsdk.utils.BottomNavigationHelper;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.utils.SaasCardConverter;
import com.meizu.flyme.quickcardsdk.utils.ThreadUtils;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.view.MultiSaasView;
import com.meizu.flyme.quickcardsdk.widget.LoadingView;
import com.meizu.flyme.quickcardsdk.widget.SearchEditText;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab页面，目前固定4个Tab导航：首页，榜单，发现，我的
 */
public class GameCenterTabActivity extends FragmentActivity implements RequestCallback<HomeTabBean> {
    private static final String TAG = "GameCenterDemo";
    /**
     * Compared with the reply's type in onSuccess to force the single-page layout, and passed as
     * the page-type string to MultiSaasView.setPageInfo.
     */
    private static final int TAB_TYPE_SINGLE = 1;

    /**
     * Intent extra holding the app id string; read in initData and forwarded to the home request
     * and to every fragment and saas view.
     */
    public static final String EXTRA_APP_ID = "extra_app_id";
    /**
     * Tab ids in the order of the tab data; the navigation listener reads it with a pager page
     * index when reporting tab clicks.
     */
    private ArrayList<Integer> tabIdList = new ArrayList<>();

    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    BottomNavigationView bottomNavigationView;
    private FrameLayout frameLayout;

    private FrameLayout mSinglePanel;
    private RelativeLayout mMultiTabContainer;
    private String mAppId;
    int operatingPosition = -1; // tab类型为“运营”时，在tab中的位置
    int minePosition = 4; // tab类型为“我的”时，在tab中的位置
    int currentPosition = 0;
    /**
     * One shared instance is attached to every bottom navigation item in setNavigationListener.
     */
    OnLongBottomListener onLongBottomListener = new OnLongBottomListener();
    private Toolbar mToolbar;
    /**
     * Keys are tab indexes 0 to 3 of the tab data and values are ViewPager page indexes; a missing
     * key gives null, which fails when unboxed inside the navigation listener's try blocks.
     */
    private ArrayMap<Integer, Integer> tabPositions = new ArrayMap<>(); // 记录tab在fragments中的位置
    private List<Fragment> fragments = new ArrayList<>(); // bottomNavigationBar对应的fragment集合

    private static final int TAB_TYPE_TAB = 2; // 多Tab
    /**
     * Held weakly; the view comes either from QuickCardManager or from a local inflate in
     * setViews, and it stays reachable while it is a child of mSinglePanel.
     */
    private WeakReference<View> loadingView;
    /**
     * Null unless QuickCardManager supplies a refresh header; showSingleTab uses it only when both
     * the reference and its view are present.
     */
    private WeakReference<View> refreshView;

    /**
     * Type of the last successful reply; the value TAB_TYPE_SINGLE selects the single-page layout.
     */
    private int homeType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdRes.activity_game_center_tab);
        // initView must run before initData, because initData starts the home request whose
        // callbacks write into mSinglePanel and the loading view set up here.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the loading view along with the rest of the panel, so a view supplied by
        // QuickCardManager no longer has this panel as its parent; addView rejects a child that
        // still has a parent.
        if (mSinglePanel != null) {
            mSinglePanel.removeAllViews();
        }
    }

    private void initView() {
        mSinglePanel = (FrameLayout) findViewById(ViewIds.panel_game_center_single_fl);
        mMultiTabContainer = (RelativeLayout) findViewById(ViewIds.main_multi_container);
        // setViews depends on mSinglePanel found above, since it adds the loading view to that
        // panel.
        setStatusBar();
        initActionBar();
        setViews();
    }

    private void initActionBar() {
        mToolbar = (Toolbar) findViewById(ViewIds.main_toolbar);
        // Layouts without this toolbar skip the search setup entirely.
        if (mToolbar == null) {
            return;
        }

        // With no center config the search bar stays visible; only an explicit isShowSearch of
        // false hides it, and the search view is still added to the hidden toolbar.
        if (QuickCardManager.getInstance().getQuickCenterConfig() != null) {
            boolean show = QuickCardManager.getInstance().getQuickCenterConfig().isShowSearch();
            if (!show) {
                mToolbar.setVisibility(View.GONE);
            }
        }

        View searchLayoutContainer = LayoutInflater.from(this).inflate(
                IdRes.mc_search_layout_container, null);
        EditText searchEditText = (SearchEditText) searchLayoutContainer
                .findViewById(ViewIds.mc_search_edit);
        mToolbar.addView(searchLayoutContainer);

        // Not focusable, so a tap delivers a click that opens SearchActivity instead of raising
        // the keyboard in place.
        searchEditText.setFocusable(false);
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GameCenterTabActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // May be null when the intent has no such extra; the value is forwarded unchanged.
        mAppId = getIntent().getStringExtra(EXTRA_APP_ID);

        viewPager = findViewById(ViewIds.main_vp);
        frameLayout = findViewById(ViewIds.main_frame_layout);
        bottomNavigationView = findViewById(ViewIds.main_bnv);
        // Labels are shown on every item, not only on the selected one.
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        // 实例化ViewPagerAdapter
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                bottomNavigationView.getMaxItemCount());
        // 将viewPagerAdapter填充到viewPager
        viewPager.setOffscreenPageLimit(4);
        // The adapter reads the fragments list, which stays empty until onSuccess; the offscreen
        // limit of four keeps every page of a four-tab layout alive once it has been created.
        viewPager.setAdapter(viewPagerAdapter);

        // Listeners are attached before the request, so the bar and the pager respond as soon as
        // fragments arrive.
        setNavigationListener();
        setViewPagerListener();

        // Passes this activity as the RequestCallback; the reply is handled in onSuccess or
        // onFailure below.
        QuickCardManager.getInstance().getHomeData(mAppId, this);
    }

    private void addFragments(final int appId, final String appName, List<TabData> data,
                              List<QuickSaasBean> quickSaasList) {
        // All three collections are cleared first, so a repeated call rebuilds the tabs instead of
        // appending to them.
        fragments.clear();
        tabPositions.clear();
        tabIdList.clear();

        // The default set of four pages is built from the app id alone; tabPositions and tabIdList
        // stay empty in this branch.
        if (data == null || data.size() == 0) {
            minePosition = 3;
            // 空数据时，默认添加4个Tab页面
            fragments.add(HomeFragment.newInstance(mAppId, "", "", (ArrayList<QuickSaasBean>) quickSaasList));
            fragments.add(RankFragment.newInstance(mAppId, ""));
            fragments.add(FindFragment.newInstance(mAppId, ""));
            fragments.add(LastFragment.newInstance(mAppId, ""));
        } else {
            // service请求成功，根据返回数据个数设置底部菜单的个数及图标样式
            operatingPosition = BottomNavigationHelper.setupTabs(this, bottomNavigationView, data);
            LogUtility.dd(TAG, "mAppId=" + mAppId + " mTabId=" + data.get(0).getId());

            // Only indexes 0 to 3 make pages, so extra tab data is ignored by the switch. Each
            // page index past the operating slot is shifted down by one: with operatingPosition 1,
            // tabs 0, 1, 2, 3 map to pages 0, 1, 1, 2; with -1 they map to 0, 1, 2, 3.
            for (int i = 0; i < data.size(); i++) {
                switch (i) {
                    case 0:
                        tabPositions.put(0, i > operatingPosition && operatingPosition != -1 ? i - 1 : i);
                        tabIdList.add(data.get(i).getId());
                        // Only the home page receives the center id, the name and the first tab's
                        // saas list.
                        fragments.add(HomeFragment.newInstance(mAppId, String.valueOf(data.get(i).getId()),
                                String.valueOf(appId), appName, (ArrayList<QuickSaasBean>) quickSaasList));
                        break;
                    case 1:
                        tabPositions.put(1, i > operatingPosition && operatingPosition != -1 ? i - 1 : i);
                        tabIdList.add(data.get(i).getId());
                        fragments.add(RankFragment.newInstance(mAppId, String.valueOf(data.get(i).getId())));
                        break;
                    case 2:
                        tabPositions.put(2, i > operatingPosition && operatingPosition != -1 ? i - 1 : i);
                        tabIdList.add(data.get(i).getId());
                        fragments.add(FindFragment.newInstance(mAppId, String.valueOf(data.get(i).getId())));
                        break;
                    case 3:
                        tabPositions.put(3, i > operatingPosition && operatingPosition != -1 ? i - 1 : i);
                        tabIdList.add(data.get(i).getId());
                        fragments.add(LastFragment.newInstance(mAppId, String.valueOf(data.get(i).getId())));
                        break;
                }
            }
            // Colors the bar for the first item, to match page 0, which is shown after the data
            // change.
            BottomNavigationHelper.updateTabColors(bottomNavigationView, 0);
        }
        // Makes the pager read getCount and getItem again from the rebuilt list.
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the activity's fragments list directly, so its count and items follow the latest
     * addFragments call.
     */
    final class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // For a position beyond the list, a fresh home page with empty ids is returned instead
            // of indexing past the end.
            if (position >= fragments.size()) {
                return HomeFragment.newInstance(mAppId, "", "", null);
            }

            return fragments.get(position);
        }
    }

    private void setViewPagerListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reverses the tabPositions shift: pages at or past the operating slot move up one
                // menu item. With operatingPosition 2, page 2 checks item 3, so swiping never
                // selects the operating item itself.
                int selectPosition = position;
                if (operatingPosition != -1 && position >= operatingPosition) {
                    selectPosition = position + 1;
                }
                // currentPosition holds the menu item index, not the page index.
                currentPosition = selectPosition;

                // 切换选中项颜色
                bottomNavigationView.getMenu().getItem(selectPosition).setChecked(true);
                BottomNavigationHelper.updateTabColors(bottomNavigationView, selectPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 设置底部导航监听
     */
    private void setNavigationListener() {
        // Text colors come from a selector, and icon tinting is turned off so the icons keep their
        // own colors.
        ColorStateList csl = getResources().getColorStateList(ColorIds.bottom_text_selector);
        bottomNavigationView.setItemTextColor(csl);
        bottomNavigationView.setItemIconTintList(null);

        // Child 0 of the bar holds the item views, which are looked up by their menu ids.
        View menuView = bottomNavigationView.getChildAt(0);
        // If an id is absent, findViewById returns null and the exception skips the remaining
        // items, which then keep the default long-press behavior.
        try {
            menuView.findViewById(ViewIds.navigation_home).setOnLongClickListener(this.onLongBottomListener);
            menuView.findViewById(ViewIds.navigation_rank).setOnLongClickListener(this.onLongBottomListener);
            menuView.findViewById(ViewIds.navigation_find).setOnLongClickListener(this.onLongBottomListener);
            menuView.findViewById(ViewIds.navigation_mine).setOnLongClickListener(this.onLongBottomListener);
            menuView.findViewById(ViewIds.navigation_middle).setOnLongClickListener(this.onLongBottomListener);
        } catch (Exception e) {
            LogUtility.ee("GameCenterDemo", "setOnLongClickListener error");
        }

        //设置具体的点击事件
        bottomNavigationView.setOnNavigationItemSelectedListener(menuItem -> {
            // Each branch hides frameLayout, moves the pager without animation to the page stored
            // for that tab, recolors the bar and reports the tab id. A missing tabPositions entry
            // unboxes null and lands in the catch, which logs the error and reports
            // exchange_tab_error.
            int itemId = menuItem.getItemId();
            if (itemId == ViewIds.navigation_home) {
                frameLayout.setVisibility(View.GONE);
                Integer home = tabPositions.get(0);
                try {
                    viewPager.setCurrentItem(home, false);
                    BottomNavigationHelper.updateTabColors(bottomNavigationView, home);
                    // tabIdList is indexed here by page index, which equals the tab index only
                    // when no operating tab comes before that tab.
                    UsageStatsReporter.getInstance().reportHeadGameTabClick(String.valueOf(tabIdList.get(home)));
                } catch (Exception e) {
                    Log.e(TAG, "e=" + e.getMessage());
                    UsageStatsReporter.getInstance().reportError("exchange_tab_error", e.getMessage());
                }
            } else if (itemId == ViewIds.navigation_rank) {
                frameLayout.setVisibility(View.GONE);
                Integer rank = tabPositions.get(1);
                try {
                    viewPager.setCurrentItem(rank, false);
                    BottomNavigationHelper.updateTabColors(bottomNavigationView, rank);
                    UsageStatsReporter.getInstance().reportHeadGameTabClick(String.valueOf(tabIdList.get(rank)));
                } catch (Exception e) {
                    Log.e(TAG, "e=" + e.getMessage());
                    UsageStatsReporter.getInstance().reportError("exchange_tab_error", e.getMessage());
                }
            } else if (itemId == ViewIds.navigation_find) {
                frameLayout.setVisibility(View.GONE);
                Integer find = tabPositions.get(2);
                try {
                    viewPager.setCurrentItem(find, false);
                    BottomNavigationHelper.updateTabColors(bottomNavigationView, find);
                    UsageStatsReporter.getInstance().reportHeadGameTabClick(String.valueOf(tabIdList.get(find)));
                } catch (Exception e) {
                    Log.e(TAG, "e=" + e.getMessage());
                    UsageStatsReporter.getInstance().reportError("exchange_tab_error", e.getMessage());
                }
            } else if (itemId == ViewIds.navigation_mine) {
                frameLayout.setVisibility(View.GONE);
                Integer mine = tabPositions.get(3);
                try {
                    viewPager.setCurrentItem(mine, false);
                    BottomNavigationHelper.updateTabColors(bottomNavigationView, mine);
                    UsageStatsReporter.getInstance().reportHeadGameTabClick(String.valueOf(tabIdList.get(mine)));
                } catch (Exception e) {
                    Log.e(TAG, "e=" + e.getMessage());
                    UsageStatsReporter.getInstance().reportError("exchange_tab_error", e.getMessage());
                }
            }
            // Returning true lets the tapped item show as selected, including navigation_middle,
            // which has no branch above.
            return true;
        });
    }

    // 禁用底部导航长按toast
    final class OnLongBottomListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Consuming the long press stops the bar from running its default long-click handling.
            return true;
        }
    }

    private void setViews() {
        // A loading view from QuickCardManager is used as given; only a locally inflated one has
        // colors applied.
        if (QuickCardManager.getInstance().getLoadingView() != null) {
            loadingView = QuickCardManager.getInstance().getLoadingView();
        } else {
            // The new view is referenced only weakly, but it is added to mSinglePanel a few lines
            // down, and that keeps it alive.
            loadingView = new WeakReference<>(View.inflate(this, IdRes.multi_loading_view, null));
            setLoadingColor(loadingView.get().findViewById(
                    ViewIds.multi_load_circle_view), QuickCardManager.getInstance().getCardConfig(),
                    QuickCardManager.getInstance().getCardStyle());
        }

        if (QuickCardManager.getInstance().getRefreshView() != null) {
            refreshView = QuickCardManager.getInstance().getRefreshView();
        }
        // addView throws if a supplied loading view still has another parent; onDestroy detaches
        // it so it can be added again.
        mSinglePanel.addView(loadingView.get());
        loadingView.get().setVisibility(View.VISIBLE);
    }

    private void setLoadingColor(LoadingView loadingView, CardConfig config,
                                 CardCustomType saasStyle) {
        // Config colors are used only when both are nonzero, because zero is treated as not set;
        // for example, a background of 0 with any foreground falls through to the style branch.
        // Styles other than blue, tomato and red, and a null style, keep the view's own colors.
        if (config != null && config.getLoading_bg_color() != 0 && config.getLoading_fg_color() != 0) {
            loadingView.setLoadingColors(config.getLoading_bg_color(), config.getLoading_fg_color());
        } else {
            if (saasStyle == CardCustomType.SAAS_BLUE
                    || saasStyle == CardCustomType.SAAS_BLUE_LIGHT) {
                loadingView.setLoadingColors(QuickCardManager.getInstance().getContext().getResources().getColor(
                        ColorIds.Blue_1), QuickCardManager.getInstance().getContext().getResources().getColor(
                        ColorIds.Blue_5));
            } else if (saasStyle == CardCustomType.SAAS_TOMATO
                    || saasStyle == CardCustomType.SAAS_TOMATO_LIGHT) {
                loadingView.setLoadingColors(QuickCardManager.getInstance().getContext().getResources().getColor(
                        ColorIds.tomato_light), QuickCardManager.getInstance().getContext().getResources().getColor(
                        ColorIds.tomato_color));
            } else if (saasStyle == CardCustomType.SAAS_RED
                    || saasStyle == CardCustomType.SAAS_RED_LIGHT) {
                loadingView.setLoadingColors(QuickCardManager.getInstance().getContext().getResources().getColor(
                        ColorIds.red_light), QuickCardManager.getInstance().getContext().getResources().getColor(
                        ColorIds.red_color));
            }
        }
    }

    private void showSingleTab(HomeTabBean.TabListBean tabBean, int appId, String appName) {
        // Registers the center id and name with the manager before the view is built.
        QuickCardManager.getInstance().setGameCenter(String.valueOf(appId), appName);

        MultiSaasView saasView = new MultiSaasView(this);

        // The converted list is shared by the view and the background cache task.
        List<QuickSaasBean> quickSaasList = SaasCardConverter.convertCardStyles(tabBean.getBlockList());
        saasView.setQuickSaasList(quickSaasList);
        // Page info is the app id string, the tab id, the center id and the single-tab type 1.
        saasView.setPageInfo(mAppId, String.valueOf(tabBean.getId()), String.valueOf(appId), String.valueOf(TAB_TYPE_SINGLE));
        // 设置单页面app的名称
        saasView.setCenterName(appName);

        // Caching starts on another thread and is not awaited; the view gets its data from the
        // list set above.
        updateCache(quickSaasList);

        if (QuickCardManager.getInstance().getCardStyle() != null) {
            saasView.setCardStyle(QuickCardManager.getInstance().getCardStyle());
        }

        if (QuickCardManager.getInstance().getCardConfig() != null) {
            saasView.setCardConfig(QuickCardManager.getInstance().getCardConfig());
        }

        // The manager holds the listener and the callback weakly, so each is used only while its
        // object is still present; the callback receives the view before it is attached.
        if (QuickCardManager.getInstance().getMultiSaasListener() != null && QuickCardManager
                .getInstance().getMultiSaasListener().get() != null) {
            saasView.setOnMultiCardListener(
                    QuickCardManager.getInstance().getMultiSaasListener().get());
        }

        if (QuickCardManager.getInstance().getMultiSaasCallback() != null && QuickCardManager
                .getInstance().getMultiSaasCallback().get() != null) {
            QuickCardManager.getInstance().getMultiSaasCallback().get()
                    .onMultiViewCreated(saasView);
        }

        if (QuickCardManager.getInstance().getBackgroundDrawable() != null) {
            saasView.setBackground(QuickCardManager.getInstance().getBackgroundDrawable());
        }

        // The loading view is hidden, not removed, and stays in the panel.
        if (loadingView != null && loadingView.get() != null) {
            loadingView.get().setVisibility(View.GONE);
        }

        if (refreshView != null && refreshView.get() != null) {
            saasView.setRefreshHeader(refreshView.get());
        }

        // Index 0 places the saas view beneath children added earlier, such as the hidden loading
        // view.
        mSinglePanel.addView(saasView, 0);
        // Reporting runs only after the view is in the panel.
        saasView.reportQuickSaasList();
    }

    private void showMultiTab(List<HomeTabBean.TabListBean> tabList, int appId, String appName) {
        QuickCardManager.getInstance().setGameCenter(String.valueOf(appId), appName);

        // Swaps panels: the single panel, including its loading view, is hidden and the tab
        // container is shown.
        mSinglePanel.setVisibility(View.GONE);
        mMultiTabContainer.setVisibility(View.VISIBLE);
        if (loadingView != null && loadingView.get() != null) {
            loadingView.get().setVisibility(View.GONE);
        }
        // onSuccess reaches this point only with a non-empty tabList, so get(0) exists. Its blocks
        // feed the home page, while the converted tab list drives the bar and the other pages.
        addFragments(appId, appName, SaasCardConverter.convertTabs(tabList), tabList.get(0).getBlockList());
    }

    /**
     * 开线程异步更新缓存
     *
     * @param targetSaasBeanList 目标saas列表
     */
    private void updateCache(final List<QuickSaasBean> targetSaasBeanList) {
        // Runs off the main thread. For each bean with content, the content goes to the in-memory
        // SaasDataCache and the whole bean is saved to a file, both keyed by the id as a string;
        // beans with null content are skipped.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < targetSaasBeanList.size(); i++) {
                    if (targetSaasBeanList.get(i).getContent() != null) {
                        SaasDataCache.getInstance().putContents(
                                String.valueOf(targetSaasBeanList.get(i).getId()),
                                targetSaasBeanList.get(i).getContent());
                        FileCacheHelper.saveObject(String.valueOf(targetSaasBeanList.get(i).getId()),
                                targetSaasBeanList.get(i));
                    }
                }
            }
        });
    }

    protected void setStatusBar() {
        // On Lollipop and later the layout extends under a transparent status bar; on KitKat the
        // translucent-status flag is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明

        } else if (android.os.Build.VERSION.SDK_INT
                >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // On Marshmallow and later this call replaces the flags set above: it keeps
        // layout-fullscreen, adds dark status bar icons and drops LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onSuccess(HomeTabBean response) {
        // A null reply, a null tab list and an empty tab list all end here: the loading view is
        // hidden and a no-data message is added to the single panel.
        if (response == null || response.getTabList() == null
                || response.getTabList().size() == 0) {
            if (loadingView != null && loadingView.get() != null) {
                loadingView.get().setVisibility(View.GONE);
            }
            View view = LayoutInflater.from(this).inflate(IdRes.search_empty_layout, null);
            TextView tv = view.findViewById(ViewIds.tv_search_empty);
            tv.setText(getResources().getString(StringIds.no_more_data));
            mSinglePanel.addView(view);
            return;
        }

        homeType = response.getType();

        // Debug dump of each tab, block and content entry, run only when service result logging is
        // enabled.
        if (LogUtility.IS_SHOW_SERVICE_RESULT) {
            for (int i = 0; i < response.getTabList().size(); i++) {
                LogUtility.ss(TAG, "tabs=" + response.getTabList().get(i).toString());
                if (response.getTabList().get(i) != null && response.getTabList().get(i).getBlockList() != null) {
                    for (int j = 0; j < response.getTabList().get(i).getBlockList().size(); j++) {
                        LogUtility.ss(TAG, "blocks=" + response.getTabList().get(i).getBlockList().get(j).toString());
                        for (int k = 0; k < response.getTabList().get(i).getBlockList().get(j).getContent().size(); k++) {
                            LogUtility.ss(TAG, "games=" + response.getTabList().get(i).getBlockList().get(j).getContent().get(k).toString());
                        }
                    }
                }
            }
        }

        // The single type takes priority even with many tabs, and then only the first tab is
        // shown; two or more tabs of any other type go to the multi-tab layout.
        if (homeType == TAB_TYPE_SINGLE || response.getTabList().size() == 1) {
            showSingleTab(response.getTabList().get(0), response.getId(), response.getName());
        } else {
            // 非单Tab类型且有多个tab时，显示多Tab
            showMultiTab(response.getTabList(), response.getId(), response.getName());
        }
    }

    @Override
    public void onFailure(String exception) {
        // Only logs the error; the loading view stays visible and no page is built.
        LogUtility.ee(TAG, "执行失败：" + exception);
    }
}
