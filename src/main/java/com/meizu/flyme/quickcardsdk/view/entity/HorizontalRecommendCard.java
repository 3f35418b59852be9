/*
 * Shows the bean's content as a horizontally scrolling list backed by SlideRecommendAdapter and
 * reports visible list items as exposed. findViews builds the RecyclerView, spacing, cache and
 * adapter once; prepareContent pushes the content and returns to the first item; bindListeners
 * attaches the scroll and layout-change listeners that drive exposeVisibleItems. refreshView
 * repeats prepare, bind and listen, and destroyView releases the adapter and detaches both
 * listeners.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.adapter.SlideRecommendAdapter;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.exposure.ExposureUtils;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.recyclerview.RecyclerViewInitializer;
import com.meizu.minigame.sdk.ViewIds;

public class HorizontalRecommendCard extends BaseEntitySaasCreator {
    /**
     * Scratch rectangle created once in findViews and reused by every height check, so scrolling
     * does not allocate a new Rect each time.
     */
    private Rect visibleRect;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SlideRecommendAdapter adapter;

    /**
     * Created with the card and kept across refreshes so that the same instances can be removed
     * again later.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new HorizontalLayoutChangeListener(this);
    private RecyclerView.OnScrollListener scrollListener = new HorizontalScrollListener(this);

    @Override
    protected void bindListeners() {
        // Removing first keeps repeated refreshes from registering each listener twice, which
        // would make RecyclerView call both copies.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    protected void prepareContent() {
        adapter.setContents(bean.getContent());
        // Replacing the content also returns the list to its start, so a refreshed card does not
        // open mid-scroll.
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void findViews(View view) {
       // findViews reads bean, context and templateView, so those must already be set when it
       // runs.
       visibleRect = new Rect();
        layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
        recyclerView = view.findViewById(ViewIds.rec_slide_recommend);
        recyclerView.setLayoutManager(layoutManager);
        // Outer edge 16dp and gap between items 8dp, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration(DensityUtils.dip2px(context,16.0F),DensityUtils.dip2px(context,8.0F)));
        // Keeps up to three off-screen item views bound before they are handed to the recycled
        // pool.
        recyclerView.setItemViewCacheSize(3);
        RecyclerViewInitializer recyclerViewInitializer = new RecyclerViewInitializer();
        recyclerViewInitializer.attach(recyclerView);
        adapter = new SlideRecommendAdapter(context,bean);
        recyclerView.setAdapter(adapter);
        adapter.setConfig(templateView.getCardConfig());
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void refreshView() {
        if(entityContainer != null && entityContainer.getChildAt(0) == entityView) {
            prepareContent();
            bindData();
            bindListeners();
        }
    }

    final void exposeVisibleItems() {
        // Nothing is checked while the template view fails the height test with a 0.0 threshold;
        // otherwise each attached child that is an ExposableCardView and passes ExposeChecker is
        // exposed. Items not currently laid out are not visited.
        if (ExposureUtils.isHeightExposed(templateView, visibleRect, 0.0F)) {
            final int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View view = recyclerView.getChildAt(i);
                if (view instanceof ExposableCardView) {
                    final Exposable exposable = (ExposableCardView) view;
                    if (ExposeChecker.getInstance().exposeView(exposable)) {
                        exposable.expose();
                    }
                }
            }
        }
    }

    @Override
    public void destroyView() {
        if (adapter != null) {
            adapter.release();
        }
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        // The listeners are dropped only after removal, because removeOn...Listener needs the same
        // instances that were added.
        layoutChangeListener = null;
        scrollListener = null;
        super.destroyView();
    }

    @Override
    public void exposedView() {
        exposeVisibleItems();
    }

    private class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration{
        private int edgeSpacing;
        private int itemSpacing;

        private HorizontalSpacingDecoration(int edgeSpacing, int itemSpacing) {
            this.edgeSpacing = edgeSpacing;
            this.itemSpacing = itemSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            LinearLayoutManager manager = (LinearLayoutManager)parent.getLayoutManager();
            if (manager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                int left;
                if (parent.getChildAdapterPosition(view) == 0) {
                    left = this.edgeSpacing;
                } else if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                    left = this.itemSpacing;
                    outRect.right = this.itemSpacing;
                    outRect.left = left;
                    return;
                } else {
                    left = this.itemSpacing;
                }

                outRect.left = left;
            }
        }
    }
}
