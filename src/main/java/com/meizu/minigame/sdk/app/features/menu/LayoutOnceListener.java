/*
 * Runs applyPosition(true) on the menu view at the next global layout pass, then removes itself
 * from the observer so later layouts don't repeat it.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.view.ViewTreeObserver;

class LayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MzMenuView menuView;

    LayoutOnceListener(MzMenuView mzMenuView) {
        this.menuView = mzMenuView;
    }

    @Override 
    public void onGlobalLayout() {
        this.menuView.applyPosition(true);
        this.menuView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
