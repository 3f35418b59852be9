/*
 * Reports an exposure for a combine card when run, but only if some part of the card is on screen
 * and its saasContext is set.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.graphics.Rect;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;

class CombineVisibleRunnable implements Runnable {
    final CombineTemplateSaasView view;
    CombineVisibleRunnable(CombineTemplateSaasView combineTemplateSaasView) {
        this.view = combineTemplateSaasView;
    }
    public void run() {
        // The card's visibleRect is created on first use and then reused as the output of
        // getLocalVisibleRect.
        if (this.view.visibleRect == null) {
            this.view.visibleRect = new Rect();
        }

        if (this.view.getLocalVisibleRect(this.view.visibleRect) && this.view.saasContext != null) {
            ExposeChecker.getInstance().exposeCombineView(this.view);
        }
    }
}
