/*
 * Builds the CacheInfo for one package when subscribed. It takes the app record from
 * ResourceManager, the push and URL-redirect flags from PreferenceUtils and the user data size
 * from CacheCleanTask. QuickAppDetailPresenterImpl subscribes it on the io scheduler, so this
 * blocking work runs off the main thread. The stream ends with either one item followed by
 * completion or an error.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.text.TextUtils;

import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.loader.CacheCleanTask;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.utils.PreferenceUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class DetailInfoSource implements ObservableOnSubscribe<CacheInfo> {

    final QuickAppDetailPresenterImpl presenter;
    final String packageName;

    DetailInfoSource(QuickAppDetailPresenterImpl presenter, String packageName) {
        this.presenter = presenter;
        this.packageName = packageName;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<CacheInfo> emitter) throws Exception {
        ResourceManager manager = ResourceManager
                .getInstance(presenter.view.getHostActivity());
        // A package without an available cache ends the stream with an error before any record is
        // read, so the view keeps what it shows and LoadErrorConsumer only logs the failure.
        if (!manager.isAvailable(packageName)) {
            emitter.onError(new Throwable("has no cache"));
            return;
        }
        CacheInfo info = new CacheInfo();
        AppRecord appRecord = manager.getItem(packageName);
        AppInfo appInfo = appRecord.getAppInfo();
        // iconUri stays null when the app has no icon path, and bindInfo then leaves the current
        // icon image in place.
        if (!(TextUtils.isEmpty(appInfo.getIconPath()))) {
            info.iconUri = appRecord.getIconUri();
        }
        info.app = appInfo;
        info.pushEnabled = PreferenceUtils.getConfigPush(packageName);
        info.urlRedirectEnabled = PreferenceUtils.getConfigUrlRedirect(packageName);
        info.cacheSize = appRecord.getCacheSize();
        // The data size is measured apart from the record's cache size, and bindInfo adds the two
        // to get the total.
        CacheCleanTask task = new CacheCleanTask(presenter.view.getHostActivity(), packageName);
        info.dataSize = task.getDataSize();
        // A result is emitted only when there is an AppInfo; otherwise the subscriber gets an
        // error instead of a half-filled CacheInfo.
        if (appInfo != null) {
            emitter.onNext(info);
            emitter.onComplete();
        } else {
            emitter.onError(new Throwable("app info is null"));
        }
    }
}
