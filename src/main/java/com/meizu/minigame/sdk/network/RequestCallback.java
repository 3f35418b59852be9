package com.meizu.minigame.sdk.network;

/**
 * Result of one request: the parsed answer, or the failure.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
