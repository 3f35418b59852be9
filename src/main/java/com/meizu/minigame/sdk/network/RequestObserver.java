package com.meizu.minigame.sdk.network;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Hands each item to the callback's onSuccess and a failure to its onError.
 */
public class RequestObserver<T> implements Observer<T> {
    private final RequestCallback<T> callback;

    public RequestObserver(RequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (callback != null) {
            callback.onError(e instanceof Exception ? (Exception) e : new Exception(e));
        }
    }

    @Override
    public void onComplete() {
    }
}
