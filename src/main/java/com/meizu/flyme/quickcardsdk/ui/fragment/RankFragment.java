/*
 * Hosts a QuickGame card page for a given app id and tab id. newInstance stores the two ids as
 * fragment arguments. onCreateView inflates the layout, locates the frame and passes it to
 * initData, which reads the ids back and has QuickGame load that app and tab into the frame.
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

import com.meizu.flyme.quickcardsdk.QuickGame;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;

public class RankFragment extends Fragment {
    private static final String TAG = "RankFragment";
    public static final String EXTRA_QUICK_APP_ID = "extra_quick_app_id";
    public static final String EXTRA_QUICK_TAB_ID = "extra_quick_tab_id";
    private FrameLayout panelView;
    private String mAppId;
    private String mTabId;

    /**
     * Works only for fragments built with newInstance; without arguments, getArguments returns
     * null and the first getString call throws.
     */
    private void initData(ViewGroup root) {
        Bundle args = getArguments();
        mAppId = args.getString(EXTRA_QUICK_APP_ID);
        mTabId = args.getString(EXTRA_QUICK_TAB_ID);
        LogUtility.dd(TAG, "mAppId=" + mAppId + " mTabId=" + mTabId);
        QuickGame.with(getActivity()).load(mAppId).setTabId(mTabId).into(root);
    }


    /**
     * The ids are kept in the argument bundle rather than in fields, so they survive fragment
     * recreation by the system.
     */
    public static RankFragment newInstance(final String appId, final String tabId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_QUICK_APP_ID, appId);
        args.putString(EXTRA_QUICK_TAB_ID, tabId);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(IdRes.fragment_normal, container, false);
        panelView = rootView.findViewById(ViewIds.ff_root_fl);
        initData(panelView);
        return rootView;
    }
}
