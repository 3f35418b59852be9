/*
 * Receives a failure as a code, a message and the exception.
 */
package com.meizu.minigame.sdk.listener;

public interface ErrorListener {
    void onFailure(int code, String msg, Exception e);
}
