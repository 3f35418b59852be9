/*
 * Runnable wrapping a single onPrepare call on a request callback, so that call happens on
 * whichever thread runs the task.
 */
package com.meizu.flyme.quickcardsdk.cache;

class PrepareCallbackTask implements Runnable {
    final GameCacheHandler owner;
    final com.meizu.flyme.quickcardsdk.d.RequestCallback callback;

    PrepareCallbackTask(GameCacheHandler owner, com.meizu.flyme.quickcardsdk.d.RequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onPrepare();
    }
}
