package com.meizu.flyme.quickcardsdk.loader;

import com.meizu.flyme.quickcardsdk.cache.GameCacheHandler;

/**
 * Background task that runs the cache handler's load. DataLoader.loadInBackground posts it.
 */
class CardLoadRunnable implements Runnable {
    final DataLoader loader;
    final GameCacheHandler card;

    CardLoadRunnable(DataLoader loader, GameCacheHandler card) {
        this.loader = loader;
        this.card = card;
    }

    @Override
    public void run() {
        card.load();
    }
}
