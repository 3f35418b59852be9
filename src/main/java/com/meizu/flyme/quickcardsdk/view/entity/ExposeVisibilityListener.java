package com.meizu.flyme.quickcardsdk.view.entity;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.RecyclerScrollListener;

/**
 * Reports exposure on any visibility change once the vertical check passes. The visibility value
 * itself is not read.
 */
class ExposeVisibilityListener implements RecyclerScrollListener {
    final GameLargeImageCreator owner;
    final ExposableCardView exposeView;

    ExposeVisibilityListener(GameLargeImageCreator creator, ExposableCardView exposableCardView) {
        this.owner = creator;
        this.exposeView = exposableCardView;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        if (ExposeChecker.getInstance().exposeViewVertical(exposeView)) {
            exposeView.expose();
        }
    }
}
