/*
 * Re-runs the owning HorizontalRecommendCard's exposure pass on every scroll callback, so items
 * scrolled into view are checked as soon as they appear.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import androidx.recyclerview.widget.RecyclerView;

class HorizontalScrollListener extends RecyclerView.OnScrollListener {
    final HorizontalRecommendCard owner;

    HorizontalScrollListener(HorizontalRecommendCard owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.owner.exposeVisibleItems();
    }
}
