/*
 * Presenter for the app list. It loads apps through AppManager, sorts them on the main thread, and
 * routes the result to one of the view's show methods. It also opens the detail fragment on top of
 * the list. All load subscriptions go into one CompositeDisposable, which execute disposes.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meizu.minigame.sdk.AnimRes;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.app.AppInfo;
import com.meizu.minigame.sdk.app.AppManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ManageSpacePresenterImpl implements ManageSpacePresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    private ManageSpaceView view;

    public ManageSpacePresenterImpl(@Nullable ManageSpaceView view) {
        this.view = view;
        // The view must not be null, because the presenter hands itself to the view right away;
        // this is how the fragment gets its presenter.
        this.view.onResult(this);
    }

    final void onAppsLoaded(@NonNull List<AppInfo> appInfos) {
        // A null list goes to showLoading, an empty one to showEmpty, and anything else to
        // showApps.
        if (appInfos == null) {
            view.showLoading();
        } else if (appInfos.isEmpty()) {
            view.showEmpty();
        } else {
            view.showApps(appInfos);
        }
    }

    @Override
    public void execute() {
        // A disposed CompositeDisposable also disposes anything added later, so loadApps after
        // execute delivers nothing.
        disposables.dispose();
    }

    @Override
    public void loadApps() {
        view.showProgress();
        // Results are observed on the main thread, so sorting and view updates happen there. Each
        // call adds a new subscription, and earlier ones stay until they finish or are disposed.
        disposables.add(AppManager.loadAppList(view.getHostActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SortedAppsConsumer(this)));
    }

    @Override
    public void openDetail(String packageName) {
        FragmentManager fragmentManager = view.getHostActivity().getSupportFragmentManager();
        QuickAppDetailFragment fragment = (QuickAppDetailFragment) fragmentManager
                .findFragmentByTag("QuickAppDetailFragment");

        // Only one detail fragment exists at a time, so a click while one is open does nothing.
        // Hiding the list (the view must be a Fragment for this cast) triggers its onHiddenChanged
        // when it is shown again.
        if (fragment == null) {
            fragment = QuickAppDetailFragment.newInstance(packageName);
            new QuickAppDetailPresenterImpl(fragment);
            fragmentManager.beginTransaction().setCustomAnimations(AnimRes.page_open_enter, 0)
                    .hide((Fragment) view)
                    .add(ViewIds.content, fragment, "QuickAppDetailFragment")
                    .commit();
        }
    }
}
