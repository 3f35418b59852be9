/*
 * Re-runs the owning RecentUsedCard's exposure pass on each scroll callback, so recent items
 * scrolled into view get checked right away.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import androidx.recyclerview.widget.RecyclerView;

class RecentScrollListener extends RecyclerView.OnScrollListener {
    final RecentUsedCard owner;

    RecentScrollListener(RecentUsedCard owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.owner.exposeVisibleItems();
    }
}
