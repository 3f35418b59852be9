/*
 * Observes the raw download stream only to report errors as a failed result; subscription, stream
 * items and completion are ignored, and success comes from SoDownloadCallback.
 */
package com.meizu.minigame.sdk.saas;

import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;

class SoDownloadObserver implements Observer<InputStream> {
    final JsbResultCallback owner;

    SoDownloadObserver(JsbResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(InputStream inputStream) {
    }

    @Override
    public void onError(Throwable e) {
        Utils.log("SaasGameSoDownloader", "Download so error e =" + e);
        owner.downloader.notifyResult(false, "Download so error e =" + e);
    }

    @Override
    public void onComplete() {
    }


}
