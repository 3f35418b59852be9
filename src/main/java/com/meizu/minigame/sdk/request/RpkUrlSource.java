/*
 * Decides from an RPKBean whether the rpk must be downloaded. It emits the url only when the
 * server version is newer than the installed one, or when nothing is installed.
 */
package com.meizu.minigame.sdk.request;

import com.meizu.minigame.sdk.app.AppInfo;
import com.meizu.minigame.sdk.app.AppManager;
import com.meizu.minigame.sdk.common.network.data.RPKBean;
import com.meizu.minigame.sdk.runtime.GameRuntime;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class RpkUrlSource implements ObservableOnSubscribe<String> {
    final RequestManager2 manager;
    final RPKBean bean;

    RpkUrlSource(RequestManager2 manager, RPKBean bean) {
        this.manager = manager;
        this.bean = bean;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
        if (bean != null && bean.getValue() != null && bean.getValue().getRpkMasterUrl() != null) {
            AppInfo appInfo = AppManager.getAppInfo(GameRuntime.getInstance().getContext(), bean.getValue().getPackageName());
            // Example: server version 5 with version 5 installed skips the download; with version
            // 4 installed the url is emitted.
            if (appInfo != null && bean.getValue().getVersionCode() <= appInfo.getVersionCode()) {
                // update appInfo status
                appInfo.setStatus(0);
            } else {
                emitter.onNext(bean.getValue().getRpkMasterUrl());
            }
            // Completing without a url is what RpkDownloadObserver reports as newest.
            emitter.onComplete();
        } else {
            // A missing bean, value or url fails the chain.
            emitter.onError(new Exception("get rpk url fail"));
        }
    }
}
