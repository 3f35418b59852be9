/*
 * Re-runs the owning creator's exposure check after every scroll of its list, so items scrolled
 * into view are checked as they appear.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class GameRecyclerScrollListener extends RecyclerView.OnScrollListener {
    final GameOverSaasCreator owner;

    GameRecyclerScrollListener(GameOverSaasCreator creator) {
        this.owner = creator;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        owner.exposeVisibleItems();
    }
}
