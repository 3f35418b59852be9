/*
 * UI-thread task that reports "no history data" with code 1 to the refresher's callback.
 */
package com.meizu.flyme.quickcardsdk.loader;

class NoHistoryRunnable implements Runnable {
    final RefreshRunnable refresher;

    NoHistoryRunnable(RefreshRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        refresher.callback.reportError("no history data", 1);
    }

}
