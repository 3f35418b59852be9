/*
 * Ends the refresh animation on the view's pull-to-refresh layout; PullRefreshCallback schedules
 * it 600 ms after a refresh starts.
 */
package com.meizu.flyme.quickcardsdk.view;

class DelayedRefreshRunnable implements Runnable {
    final PullRefreshCallback owner;

    DelayedRefreshRunnable(PullRefreshCallback callback) {
        this.owner = callback;
    }

    public void run() {
        this.owner.view.refreshLayout.refreshComplete();
    }
}
