/*
 * Forwards a card's visibility change to exposure tracking: the shared ExposeChecker judges the
 * card view, and only when it approves is the card told to expose itself.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.RecyclerScrollListener;

class ExposeVisibilityListener2 implements RecyclerScrollListener {
    final SlideRecommendAdapter adapter;
    final ExposableCardView cardView;

    ExposeVisibilityListener2(SlideRecommendAdapter adapter, ExposableCardView cardView) {
        this.adapter = adapter;
        this.cardView = cardView;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        ExposeChecker checker = ExposeChecker.getInstance();
        // The visibility value passed in is not consulted; the decision rests entirely on what
        // exposeView returns for this card.
        boolean canExpose = checker.exposeView(cardView);
        if (canExpose) {
            cardView.expose();
        }
    }
}
