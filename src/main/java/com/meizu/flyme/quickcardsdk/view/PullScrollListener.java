/*
 * Receives offset changes from the pull-to-refresh layout and, while it is refreshing, reads the
 * view's exposeEnabled flag into a local.
 */
package com.meizu.flyme.quickcardsdk.view;

import com.meizu.flyme.quickcardsdk.widget.ptrpull.a.OnOffsetListener;

class PullScrollListener implements OnOffsetListener {
    final MultiSaasView view;

    PullScrollListener(MultiSaasView multiSaasView) {
        this.view = multiSaasView;
    }

    public void onOffset(int offset) {
        if (this.view.refreshLayout.isRefreshing()) {
            boolean exposeEnabled = this.view.exposeEnabled;
        }
    }
}
