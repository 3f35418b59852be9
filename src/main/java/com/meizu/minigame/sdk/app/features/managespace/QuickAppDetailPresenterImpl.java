package com.meizu.minigame.sdk.app.features.managespace;

import com.meizu.minigame.sdk.manager.ShortcutHelper;
import com.meizu.minigame.sdk.utils.PreferenceUtils;

/**
 * Presenter for the detail page. The constructor registers it with the view, so the view's
 * presenter is set once the constructor returns.
 */
public class QuickAppDetailPresenterImpl implements CacheDetailView {

    private final e.a.b.a_2 disposables = new e.a.b.a_2();
    CacheDetailPresenter view;

    public QuickAppDetailPresenterImpl(CacheDetailPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    private e.a.m<CacheInfo> createInfoObservable(String packageName) {
        return e.a.m.create(new DetailInfoSource(this, packageName))
                .subscribeOn(e.a.i.b_2.b());
    }

    /**
     * Despite the name, this is the load path: it builds CacheInfo for the package and binds it to
     * the view.
     */
    @Override
    public void onCacheCleared(String packageName) {
        disposables.b(createInfoObservable(packageName)
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new DetailInfoConsumer(this), new LoadErrorConsumer(this)));
    }

    /**
     * Stores the URL redirect setting, which the view shows as hasData.
     */
    @Override
    public void onCheckedUpdated(String packageName, boolean check) {
        PreferenceUtils.setConfigUrlRedirect(packageName, check);
    }

    @Override
    public void onDataCleared(String packageName) {
        ShortcutHelper.refreshShortcut(view.getHostActivity(), packageName);
    }

    /**
     * Stores the push setting, which the view shows as hasCache.
     */
    @Override
    public void onDataCheckedUpdated(String packageName, boolean check) {
        PreferenceUtils.setConfigPush(packageName, check);
    }

    @Override
    public void onItemRemoved(String packageName) {
        ShortcutHelper.removeShortcut(view.getHostActivity(), packageName);
    }
}
