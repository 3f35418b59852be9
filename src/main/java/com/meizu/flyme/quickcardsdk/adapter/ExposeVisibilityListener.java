/*
 * Reacts to scroll visibility changes of one exposure view by asking the shared ExposeChecker
 * whether the view now counts as exposed and, only if it does, calling expose on that view.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.RecyclerScrollListener;

class ExposeVisibilityListener implements RecyclerScrollListener {

    final MultiRecentAdapter adapter;
    final ExposableCardView exposeView;

    ExposeVisibilityListener(MultiRecentAdapter adapter, ExposableCardView exposeView) {
        this.adapter = adapter;
        this.exposeView = exposeView;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        if (ExposeChecker.getInstance().exposeView(this.exposeView)) {
            exposeView.expose();
        }
    }
}
