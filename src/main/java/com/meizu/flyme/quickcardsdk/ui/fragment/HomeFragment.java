/*
 * Shows a list of SaaS cards passed in through fragment arguments. newInstance packs the card
 * list, app id, tab id, center id and, in one variant, a center name into a bundle. onCreateView
 * finds the frame and calls initData, which unpacks the bundle and builds a MultiSaasView in
 * showSingleTab. That view receives the converted cards, page info and any style, config,
 * listener, background and refresh header held by QuickCardManager. It is then inserted at index 0
 * of the frame and reports its list, while the converted cards are written to memory and file
 * caches on a background thread.
 */
package com.meizu.flyme.quickcardsdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.cache.FileCacheHelper;
import com.meizu.flyme.quickcardsdk.cache.SaasDataCache;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.utils.SaasCardConverter;
import com.meizu.flyme.quickcardsdk.utils.ThreadUtils;
import com.meizu.flyme.quickcardsdk.view.MultiSaasView;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    private static final String TAG = "HomeFragment";
    public static final String EXTRA_QUICK_APP_ID = "extra_quick_app_id";
    public static final String EXTRA_QUICK_TAB_ID = "extra_quick_tab_id";
    public static final String EXTRA_QUICK_GAME_LIST = "extra_quick_game_list";
    public static final String EXTRA_QUICK_CENTER_ID = "extra_quick_center_id";
    public static final String EXTRA_QUICK_CENTER_NAME = "extra_quick_center_name";
    private FrameLayout panelView;
    /**
     * This is the fragment's own copy: it is cleared and refilled from the arguments, and stays
     * empty when no list was passed.
     */
    private ArrayList<QuickSaasBean> mQuickSaasBeans = new ArrayList<>();
    private String mAppId;
    private String mTabId;
    private String mCenterId;
    private String mCenterName;

    private void initData() {
        Bundle args = getArguments();

        // The list is absent when newInstance received null, and the copy is then left untouched.
        ArrayList<QuickSaasBean> quickSaasBeans = args.getParcelableArrayList(EXTRA_QUICK_GAME_LIST);
        if (quickSaasBeans != null) {
            mQuickSaasBeans.clear();
            mQuickSaasBeans.addAll(quickSaasBeans);
        }
        mAppId = args.getString(EXTRA_QUICK_APP_ID);
        mTabId = args.getString(EXTRA_QUICK_TAB_ID);
        mCenterId = args.getString(EXTRA_QUICK_CENTER_ID);
        mCenterName = args.getString(EXTRA_QUICK_CENTER_NAME);
        // mQuickSaasBeans is never null, so showSingleTab builds a view whenever the activity is
        // attached, even when there are no cards.
        showSingleTab(mQuickSaasBeans);
    }

    /**
     * 单列View
     */
    private void showSingleTab(ArrayList<QuickSaasBean> quickSaasBeans) {
        // getActivity is null while the fragment is detached, and then nothing is built.
        if (getActivity() != null && quickSaasBeans != null) {
            final MultiSaasView multiSaasView = new MultiSaasView(getActivity());

            // Only the converted list is shown, cached and reported; the list passed in goes no
            // further.
            List<QuickSaasBean> quickSaasBeanList = SaasCardConverter.convertCardStyles(quickSaasBeans);
            //设置卡片数据
            multiSaasView.setQuickSaasList(quickSaasBeanList);
            //初始化上报数据
            multiSaasView.setPageInfo(mAppId, mTabId, String.valueOf(mCenterId), String.valueOf(2));
            // Receives null when the four-argument newInstance was used, since that variant stores
            // no center name.
            multiSaasView.setCenterName(mCenterName);
            // Caching is started before the view is configured and added, and reads the same list
            // on another thread.
            updateCache(quickSaasBeanList);
            // Each manager setting is applied only when present, so the view keeps its own
            // defaults otherwise.
            if (QuickCardManager.getInstance().getCardStyle() != null) {
                multiSaasView.setCardStyle(QuickCardManager.getInstance().getCardStyle());
            }
            if (QuickCardManager.getInstance().getCardConfig() != null) {
                multiSaasView.setCardConfig(QuickCardManager.getInstance().getCardConfig());
            }
            // Both the holder and the object its get() returns are checked before the listener is
            // attached.
            if (QuickCardManager.getInstance().getMultiSaasListener() != null && QuickCardManager.getInstance().getMultiSaasListener().get() != null) {
                //设置卡片主要监听
                multiSaasView.setOnMultiCardListener(QuickCardManager.getInstance().getMultiSaasListener().get());
            }

            if (QuickCardManager.getInstance().getMultiSaasCallback() != null && QuickCardManager.getInstance().getMultiSaasCallback().get() != null) {
                // The callback sees the view after it has its data, style, config and listener,
                // but before the background, refresh header, insertion into the frame and
                // reporting.
                QuickCardManager.getInstance().getMultiSaasCallback().get().onMultiViewCreated(multiSaasView);
            }
            if (QuickCardManager.getInstance().getBackgroundDrawable() != null) {
                multiSaasView.setBackground(QuickCardManager.getInstance().getBackgroundDrawable());
            }
            if (QuickCardManager.getInstance().getRefreshView() != null) {
                // Only the holder is checked here; whatever its get() returns is passed on as the
                // header.
                multiSaasView.setRefreshHeader(QuickCardManager.getInstance().getRefreshView().get());
            }
            //添加cardview 到布局中
            panelView.addView(multiSaasView, 0);
            // Reporting runs after the view is in the frame.
            multiSaasView.reportQuickSaasList();

        }
    }

    /**
     * 更新缓存
     */
    private void updateCache(final List<QuickSaasBean> targetSaasBeanList) {
        // Runs on a ThreadUtils worker rather than the calling thread, iterating the same list the
        // view was given.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String id;
                for (int i = 0; i < targetSaasBeanList.size(); i++) {
                    // Entries without content are skipped. Each other entry is keyed by its id as
                    // text, so id 12 uses "12" for both the memory cache and the saved file.
                    if (targetSaasBeanList.get(i).getContent() != null) {

                        LogUtility.dd(TAG, "name=" + targetSaasBeanList.get(i).getTitle() + " cache size：" + targetSaasBeanList.get(i).getContent().size());
                        id = String.valueOf(targetSaasBeanList.get(i).getId());
                        SaasDataCache.getInstance().putContents(id,
                                targetSaasBeanList.get(i).getContent());

                        FileCacheHelper.saveObject(id, targetSaasBeanList.get(i));
                    }
                }
            }
        });
    }

    /**
     * This variant also stores a center name, which initData later passes to setCenterName.
     */
    public static HomeFragment newInstance(final String appId, final String tabId, final String quickId, final String centerName, final ArrayList<QuickSaasBean> quickSaasBeans) {
        Bundle args = new Bundle();
        if (quickSaasBeans != null) {
            args.putParcelableArrayList(EXTRA_QUICK_GAME_LIST, quickSaasBeans);
        }
        args.putString(EXTRA_QUICK_APP_ID, appId);
        args.putString(EXTRA_QUICK_TAB_ID, tabId);
        args.putString(EXTRA_QUICK_CENTER_ID, quickId);
        args.putString(EXTRA_QUICK_CENTER_NAME, centerName);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This variant leaves out the center name, so mCenterName reads back as null.
     */
    public static HomeFragment newInstance(final String appId, final String tabId, final String quickId, final ArrayList<QuickSaasBean> quickSaasBeans) {
        Bundle args = new Bundle();
        if (quickSaasBeans != null) {
            args.putParcelableArrayList(EXTRA_QUICK_GAME_LIST, quickSaasBeans);
        }
        args.putString(EXTRA_QUICK_APP_ID, appId);
        args.putString(EXTRA_QUICK_TAB_ID, tabId);
        args.putString(EXTRA_QUICK_CENTER_ID, quickId);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // panelView must be set before initData, because showSingleTab adds the card view into it.
        View rootView = inflater.inflate(IdRes.fragment_home, container, false);
        panelView = rootView.findViewById(ViewIds.home_root_fl);
        initData();
        return rootView;
    }

}
