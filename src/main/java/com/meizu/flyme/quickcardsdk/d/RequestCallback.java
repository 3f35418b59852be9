package com.meizu.flyme.quickcardsdk.d;

/**
 * Result of a game-center request: onPrepare before it goes out, then onSuccess or onFailure on
 * the main thread.
 */
public interface RequestCallback<T> {

    void onPrepare();

    void onSuccess(T t);

    void onFailure(String message);
}
