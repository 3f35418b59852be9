/*
 * Source body for an Observable that clears the detail fragment's package data. Observable.create
 * runs it on whichever thread subscribes, so the clearing leaves the main thread only if the
 * subscribing code moves it.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class ClearCacheSubscriber implements ObservableOnSubscribe<String> {

    final QuickAppDetailFragment owner;

    ClearCacheSubscriber(QuickAppDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Clears the owner's package data, then emits a single item and completes.
     */
    @Override
    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
        // An exception thrown here is caught by Observable.create and delivered to subscribers as
        // onError, so onNext and onComplete are not reached.
        owner.presenter.clearData(owner.packageName);
        emitter.onNext("");
        emitter.onComplete();
    }
}
