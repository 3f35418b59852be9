/*
 * Exposure hook for the color game card. Whenever the card view's visibility changes, the shared
 * exposure checker tests whether it is vertically exposed, and if it is, the view is marked
 * exposed.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.RecyclerScrollListener;

class GameOverExposeListener implements RecyclerScrollListener {
    final ColorGameCard owner;
    final ExposableCardView exposeView;

    GameOverExposeListener(ColorGameCard card, ExposableCardView exposableCardView) {
        this.owner = card;
        this.exposeView = exposableCardView;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        if (ExposeChecker.getInstance().exposeViewVertical(exposeView)) {
            exposeView.expose();
        }
    }
}
