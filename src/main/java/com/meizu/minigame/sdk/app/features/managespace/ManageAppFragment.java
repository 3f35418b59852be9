/*
 * Shows installed apps in one of three states (loading, list or empty) and passes row clicks and
 * the clear-all confirmation on. The presenter arrives through onResult when
 * ManageSpacePresenterImpl is constructed with this fragment. The presenter then drives the screen
 * through showProgress, showApps and showEmpty, and each of these ends in applyState. The last
 * state and app list outlive the views, so onCreateView reapplies them to new views. Loading
 * starts on every resume and whenever the fragment is shown again, and onDestroy has the presenter
 * dispose its pending loads.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.widget.recyclerview.RecyclerFastScrollLetter;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.app.AppInfo;
import com.meizu.minigame.sdk.manager.ShortcutHelper;

import java.util.ArrayList;
import java.util.List;

public class ManageAppFragment extends Fragment implements ManageSpaceView {
    
    private FragmentActivity                       activity;
    /**
     * Set only in onResume's precondition, onResult. onResume, onHiddenChanged, onDestroy and row
     * clicks all dereference it, so a presenter must already have been constructed with this
     * fragment, as ManageSpaceActivity.initFragment does.
     */
    @NonNull
    private ManageSpacePresenter                   presenter;
    
    private View                                   emptyView;               //空的view
    private View                                   loadingView;             //加载的view
    private AppListAdapter                         adapter;                 //应用列表
    private RecyclerView                           appList;                 //应用列表
    private RecyclerFastScrollLetter               fastScroller;            //索引列表
    
    /**
     * Starts in the progress state, so the first view shows the loading indicator until the
     * presenter reports.
     */
    private int                                    mState = MSG_PROGRESS;
    private static final int                       MSG_PROGRESS = 0x11;     //加载进度
    private static final int                       MSG_LOADED = 0x12;       //加载完成
    private static final int                       MSG_EMPTY = 0x13;        //空
    
    /**
     * The list last passed to showApps, held by reference; it stays empty until then.
     */
    @NonNull
    private List<AppInfo> apps = new ArrayList<>();
    
    private void applyState(int state) {
        // The guard tests the stored state, not the new one. Once any value outside the three
        // constants was stored, every later call would return here.
        if (mState != MSG_EMPTY && mState != MSG_PROGRESS && mState != MSG_LOADED) return;
        mState = state;
        
        int progressV = View.GONE;
        int emptyV = View.GONE;
        int appListV = View.GONE;
        // The scroller is hidden with INVISIBLE rather than GONE, so it keeps its layout space.
        int scrollerV = View.INVISIBLE;
        
        switch (mState) {
            case MSG_PROGRESS:
                progressV = View.VISIBLE;
                break;
            
            case MSG_LOADED:
                appListV = View.VISIBLE;
                scrollerV = View.VISIBLE;
                // Passes the adapter's own color map; setItems further down adds this list's
                // colors to it.
                fastScroller.setBackgroundColorSet(adapter.getSectionColors());
                break;
            
            case MSG_EMPTY:
                emptyV = View.VISIBLE;
                break;
            
            default:
                return;
        }
        
        // These null checks skip the views between onDestroyView and the next onCreateView.
        if (loadingView != null) {
            loadingView.setVisibility(progressV);
        }
        
        if (emptyView != null) {
            emptyView.setVisibility(emptyV);
        }
        
        if (appList != null) {
            appList.setVisibility(appListV);
            // The list reaches the adapter only in the loaded state, which also refills a fresh
            // adapter when onCreateView reapplies that state.
            if (adapter != null && appList.getVisibility() == View.VISIBLE)
                adapter.setItems(apps);
        }
        
        if (fastScroller != null) {
            fastScroller.setVisibility(scrollerV);
        }
    }
    
    public static ManageAppFragment newInstance() {
        return new ManageAppFragment();
    }
    
    @Override
    public FragmentActivity getHostActivity() {
        return activity;
    }
    
    public void onClearConfirmed(int which) {
        // Only the OK button clears. The paths of every app in the last shown list are passed on,
        // so an empty list is passed when no apps are shown.
        if (which == Dialog.BUTTON_POSITIVE) {
            List<String> pkgs = new ArrayList<>();
            for (AppInfo quickApp : apps) {
                pkgs.add(quickApp.getPath());
            }
            ShortcutHelper.clearAppData(activity, pkgs);
        }
    }
    
    @Override
    public void onResult(ManageSpacePresenter result) {
        presenter = result;
    }
    
    @Override
    public void showApps(List<AppInfo> apps) {
        // Stored without copying; applyState hands it to the adapter.
        this.apps = apps;
        applyState(MSG_LOADED);
    }
    
    @Override
    public void showLoading() {
    }
    
    @Override
    public void showEmpty() {
        applyState(MSG_EMPTY);
    }
    
    @Override
    public void showProgress() {
        applyState(MSG_PROGRESS);
    }
    
    public void finishActivity() {
        // activity is set in onAttach and is null before then.
        activity.finish();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity or this cast throws; getHostActivity hands this
        // reference to the presenter.
        activity = (FragmentActivity) context;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(IdRes.fragment_manage_app, container, false);
        
        Context context = getContext();
        
        emptyView = root.findViewById(ViewIds.emptyView);
        loadingView = root.findViewById(ViewIds.loadingView);
        appList = root.findViewById(ViewIds.appList);
        appList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AppListAdapter(new AppClickHandler());
        appList.setAdapter(adapter);
        fastScroller = (RecyclerFastScrollLetter) root.findViewById(ViewIds.fastscroller);
        fastScroller.setRecyclerView(appList);
        // Reapplies the stored state to the new views, for example after the view was destroyed
        // while the fragment stayed.
        applyState(mState);
        
        return root;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // execute disposes the presenter's subscriptions, so a load still running does not reach
        // showApps afterwards.
        presenter.execute();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        // Dropping these makes applyState skip them until the view is created again.
        emptyView = null;
        loadingView = null;
        adapter = null;
        appList = null;
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // openDetail hides this fragment while the detail page is added, so becoming visible again
        // reloads the list.
        if (!hidden) {
            presenter.loadApps();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; loadApps first switches to the progress state.
        presenter.loadApps();
    }

    /**
     * An inner class, so it reaches the fragment's current presenter. The app's path is passed as
     * the package name that openDetail looks up.
     */
    public class AppClickHandler {
        void onAppClicked(AppInfo app) {
            String pkg = app.getPath();
            presenter.openDetail(pkg);
        }
    }
}
