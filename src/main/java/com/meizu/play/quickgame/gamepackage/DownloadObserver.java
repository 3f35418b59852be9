/*
 * An RxJava observer passed to each download request that logs errors and ignores all other
 * events. It keeps a reference to the manager but never uses it in the shown methods.
 */
package com.meizu.play.quickgame.gamepackage;

import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;

class DownloadObserver implements Observer<InputStream> {
    final GamePackageManager manager;

    DownloadObserver(GamePackageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(InputStream value) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Only logs the error; this observer does not call the manager's listener.
     */
    @Override
    public void onError(Throwable e) {
        Utils.log("GamePackageMananger", "onError e=" + e);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
