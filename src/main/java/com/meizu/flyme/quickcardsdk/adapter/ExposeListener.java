/*
 * Connects visibility changes of one exposable card view to exposure reporting: on each change the
 * shared ExposeChecker decides whether the view currently counts as exposed, and only then is
 * expose called on that view.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.RecyclerScrollListener;

class ExposeListener implements RecyclerScrollListener {

    final GameOverSaasAdapter adapter;
    final ExposableCardView exposeView;
    ExposeListener(GameOverSaasAdapter adapter, ExposableCardView exposeView) {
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
