/*
 * Callback contract that delivers a typed result and exposes the hosting FragmentActivity.
 */
package com.meizu.minigame.sdk.app;

import androidx.fragment.app.FragmentActivity;

public interface ActivityCallback<T> {
    void onResult(T t);

    /**
     * get the parent Activity
     */
    FragmentActivity getHostActivity();
}
