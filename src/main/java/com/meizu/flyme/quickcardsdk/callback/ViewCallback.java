/*
 * Adds loading and data callbacks to ErrorCallback; CardPresenter casts its view to it.
 */
package com.meizu.flyme.quickcardsdk.callback;

/**
 * Presenter的请求回调
 */
public interface ViewCallback<T> extends ErrorCallback {
    void showLoading();

    void showData(T data);
}
