/*
 * After each layout change of the MultiSaasView, re-runs the exposure check on every combine card
 * in cardViews.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.view.View;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;

import java.util.Iterator;

class LayoutChangeListener implements View.OnLayoutChangeListener {
    final MultiSaasView view;

    LayoutChangeListener(MultiSaasView multiSaasView) {
        this.view = multiSaasView;
    }

    public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // While cardViews is null, nothing is checked.
        if (this.view.cardViews != null) {
            Iterator<CombineTemplateSaasView> iterator = this.view.cardViews.iterator();

            while(iterator.hasNext()) {
                CombineTemplateSaasView cardView = iterator.next();
                ExposeChecker.getInstance().exposeCombineView(cardView);
            }

            // Only while requesting is true are visible items also exposed, using the current card
            // count as the argument.
            if (this.view.requesting) {
                this.view.exposeVisibleItems(this.view.cardViews.size());
            }
        }

    }
}
