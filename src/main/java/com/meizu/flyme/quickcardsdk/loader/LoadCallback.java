package com.meizu.flyme.quickcardsdk.loader;

import com.meizu.flyme.quickcardsdk.d.RequestCallback;

/**
 * DataLoader的回调
 */
public interface LoadCallback<T> extends RequestCallback<T> {
    /**
     * 错误回调
     *
     * @param detail 错误详情，直接展示给用户看
     * @param code   错误码
     */
    void reportError(String detail, int code);
}
