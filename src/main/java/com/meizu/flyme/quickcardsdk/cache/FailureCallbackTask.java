/*
 * Runnable that delivers a failure message to a request callback and then logs the same message as
 * an error under the GameCacheHandler tag. The log line is written only if onFailure returns
 * normally.
 */
package com.meizu.flyme.quickcardsdk.cache;

import com.meizu.flyme.quickcardsdk.utils.LogUtility;

class FailureCallbackTask implements Runnable {
    final GameCacheHandler owner;
    final com.meizu.flyme.quickcardsdk.d.RequestCallback callback;
    final String message;

    FailureCallbackTask(GameCacheHandler owner, com.meizu.flyme.quickcardsdk.d.RequestCallback callback, String message) {
        this.owner = owner;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onFailure(message);
        LogUtility.e("GameCacheHandler", message);
    }
}
