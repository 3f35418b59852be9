/*
 * Handles a pull-to-refresh on the MultiSaasView: hides the back-to-top view, clears noMoreData
 * and starts a reload of the limitless list. It also reports the refresh to usage stats.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.view.View;

import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.widget.ptrpull.a.OnRefreshListener;

class PullRefreshCallback implements OnRefreshListener {
    final MultiSaasView view;

    PullRefreshCallback(MultiSaasView multiSaasView) {
        this.view = multiSaasView;
    }

    public void onRefresh() {
        this.view.bottomToTopView.setVisibility(View.GONE);
        this.view.noMoreData = false;
        // With blockBean set, content and paging counters start again from 0 before the reload.
        if (this.view.blockBean != null) {
            this.view.adapter.clearContent();
            this.view.contentList.clear();
            this.view.loadedCount = 0;
            this.view.scrollOffset = 0;
        }

        this.view.reloadLimitless();
        UsageStatsReporter.getInstance().reportHeadMoreUpdate();
        // The indicator closes on a fixed 600 ms timer, not when the reload ends.
        this.view.postDelayed(new DelayedRefreshRunnable(this), 600L);
    }
}
