package com.meizu.flyme.quickcardsdk.view.entity;

import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;

/**
 * Runs exposure on every scroll and tells the template view when the list comes to rest on its
 * last item.
 */
class VerticalScrollListener extends RecyclerView.OnScrollListener {
    private int scrollDy;
    final VerticalRecommendCard owner;

    VerticalScrollListener(VerticalRecommendCard owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // idle at the last item after a real scroll: notify the template view
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.owner.layoutManager.getChildCount() > 0 && this.owner.layoutManager.getItemCount() - 1 == this.owner.layoutManager.findLastVisibleItemPosition() && this.owner.layoutManager.canScrollVertically() && Math.abs(this.scrollDy) > 0) {
            // scrollDy is reset so that a later idle without a new scroll does not fire again.
            ((CombineTemplateSaasView) this.owner.templateView).getLimitlessData();
            this.scrollDy = 0;
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest delta is kept. The end check needs it to be non-zero.
        this.scrollDy = dy;
        this.owner.exposeVisibleItems();
    }
}
