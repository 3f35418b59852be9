package com.meizu.flyme.quickcardsdk.callback;

/**
 * 公用的错误回调
 */
public interface ErrorCallback {

    /**
     * 错误信息回调
     *
     * @param errorInfo 错误信息
     */
    void showError(String errorInfo);
}
