/*
 * Presenter for the quick app detail page. It loads a CacheInfo through DetailInfoSource and
 * delivers it to the view, stores push and URL-redirect choices in PreferenceUtils, and forwards
 * clear-data and uninstall requests to ShortcutHelper with the view's host activity. The
 * constructor hands itself to the view through onResult, so creating it is what connects the
 * fragment to its presenter.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import com.meizu.minigame.sdk.manager.ShortcutHelper;
import com.meizu.minigame.sdk.utils.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class QuickAppDetailPresenterImpl implements CacheDetailView {

    private final CompositeDisposable disposables = new CompositeDisposable();
    CacheDetailPresenter view;

    public QuickAppDetailPresenterImpl(CacheDetailPresenter view) {
        this.view = view;
        this.view.onResult(this);
    }


    /**
     * The source is subscribed on the io scheduler; each caller picks where results are observed.
     */
    private Observable<CacheInfo> createInfoObservable(String packageName) {
        return Observable.create(new DetailInfoSource(this, packageName))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds CacheInfo for the package and binds it to the view.
     */
    @Override
    public void loadDetail(String packageName) {
        // Results move to the main thread before DetailInfoConsumer binds them, failures go to
        // LoadErrorConsumer, which only logs, and each call adds one subscription to disposables.
        disposables.add(createInfoObservable(packageName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailInfoConsumer(this), new LoadErrorConsumer(this)));
    }

    /**
     * Stores the URL redirect setting, which the view shows as urlRedirectEnabled.
     */
    @Override
    public void onUrlRedirectChanged(String packageName, boolean enabled) {
        PreferenceUtils.setConfigUrlRedirect(packageName, enabled);
    }

    @Override
    public void deleteApp(String packageName) {
        // The view's host activity is the context, so the view must still be attached.
        ShortcutHelper.uninstallApp(view.getHostActivity(), packageName);
    }

    /**
     * Stores the push setting, which the view shows as pushEnabled.
     */
    @Override
    public void onPushChanged(String packageName, boolean enabled) {
        PreferenceUtils.setConfigPush(packageName, enabled);
    }

    @Override
    public void clearData(String packageName) {
        ShortcutHelper.clearAppData(view.getHostActivity(), packageName);
    }

    @Override
    public void execute() {
        // Disposes every loadDetail subscription; a disposed CompositeDisposable disposes anything
        // added later right away, so loadDetail calls after this deliver nothing.
        disposables.dispose();
    }
}
