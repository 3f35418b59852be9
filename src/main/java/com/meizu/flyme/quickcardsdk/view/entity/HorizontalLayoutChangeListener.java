package com.meizu.flyme.quickcardsdk.view.entity;

import android.view.View;

/**
 * Runs exposure again whenever the recommendation list is laid out anew.
 */
class HorizontalLayoutChangeListener implements View.OnLayoutChangeListener {
    final HorizontalRecommendCard owner;

    HorizontalLayoutChangeListener(HorizontalRecommendCard owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.owner.exposeVisibleItems();
    }
}
