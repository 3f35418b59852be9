/*
 * Generic callback that reports either a created value of type K or a failure message.
 */
package com.meizu.flyme.quickcardsdk.net.callback;

public interface Callback2<K> {
    void onCreated(K k);

    void onFailure(String message);
}
