/*
 * Smoothly scrolls the view's recycler list back to its first item, position 0, when clicked.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
    final MultiSaasView view;

    ScrollToTopClickListener(MultiSaasView multiSaasView) {
        this.view = multiSaasView;
    }

    public void onClick(View clickedView) {
        this.view.recyclerView.smoothScrollToPosition(0);
    }
}
