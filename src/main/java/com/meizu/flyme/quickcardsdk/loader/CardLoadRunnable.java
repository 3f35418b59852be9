/*
 * Background task that runs the given GameCacheHandler's load; DataLoader.loadInBackground
 * schedules it.
 */
package com.meizu.flyme.quickcardsdk.loader;

import com.meizu.flyme.quickcardsdk.cache.GameCacheHandler;

class CardLoadRunnable implements Runnable {
    final DataLoader loader;
    final GameCacheHandler cacheHandler;

    CardLoadRunnable(DataLoader loader, GameCacheHandler cacheHandler) {
        this.loader = loader;
        this.cacheHandler = cacheHandler;
    }

    @Override
    public void run() {
        cacheHandler.load();
    }
}
