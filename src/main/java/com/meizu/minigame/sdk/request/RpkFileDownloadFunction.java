/*
 * flatMap step of fetchAndDownloadRpk that turns each rpk url into a download of that file through
 * RequestManager2.createRpkFileObservable; the download starts only when flatMap subscribes.
 */
package com.meizu.minigame.sdk.request;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;

class RpkFileDownloadFunction implements Function<String, ObservableSource<File>> {
    final RequestManager2 manager;

    RpkFileDownloadFunction(RequestManager2 manager) {
        this.manager = manager;
    }

    @Override
    public ObservableSource<File> apply(@NonNull String url) throws Exception {
        return manager.createRpkFileObservable(url);
    }
}
