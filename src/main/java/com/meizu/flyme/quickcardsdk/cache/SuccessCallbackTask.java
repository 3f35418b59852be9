/*
 * Runnable that hands a result object to a request callback's onSuccess when run. The result is
 * fixed at construction, so the callback receives whatever object was passed then.
 */
package com.meizu.flyme.quickcardsdk.cache;

class SuccessCallbackTask implements Runnable {
    final GameCacheHandler owner;
    final com.meizu.flyme.quickcardsdk.d.RequestCallback callback;
    final Object result;

    SuccessCallbackTask(GameCacheHandler owner, com.meizu.flyme.quickcardsdk.d.RequestCallback callback, Object result) {
        this.owner = owner;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
