/*
 * Callback that reports either a typed result or an integer error code.
 */
package com.meizu.play.quickgame.callback;

public interface SubscribeCallback<T> {
    void onSubscribeSuccess(T result);

    void onSubscribeFail(int errorCode);
}
