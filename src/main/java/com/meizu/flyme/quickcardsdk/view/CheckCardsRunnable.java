/*
 * Queries recent game history and, only when it returns at least one entry, posts a
 * CreateCardRunnable through the view so the recent card is built on the UI thread.
 */
package com.meizu.flyme.quickcardsdk.view;

import com.meizu.flyme.quickcardsdk.utils.history.HistoryItem;
import com.meizu.flyme.quickcardsdk.utils.history.HistoryQuery;

import java.util.List;

class CheckCardsRunnable implements Runnable {
    final MultiSaasView view;
    CheckCardsRunnable(MultiSaasView multiSaasView) {
        this.view = multiSaasView;
    }
    public void run() {
        List<HistoryItem> recentGames = HistoryQuery.queryRecentGames();
        // A null or empty history adds no card.
        if (recentGames != null && recentGames.size() > 0) {
            this.view.post(new CreateCardRunnable(this));
        }
    }
}
