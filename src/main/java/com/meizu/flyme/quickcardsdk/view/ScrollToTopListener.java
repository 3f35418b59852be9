/*
 * Click listener that smoothly scrolls the view's recycler list to position 0, the top of the
 * list.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener {
    final MultiSaasView view;

    ScrollToTopListener(MultiSaasView multiSaasView) {
        this.view = multiSaasView;
    }

    public void onClick(View clickedView) {
        this.view.recyclerView.smoothScrollToPosition(0);
    }
}
