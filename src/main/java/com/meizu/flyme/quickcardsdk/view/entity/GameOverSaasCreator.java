/*
 * Shows the bean's content as a horizontal RecyclerView of game items and reports which items are
 * seen. findViews sets up the layout manager, adapter, spacing and cache, and prepareContent loads
 * the data and scrolls to the start. bindListeners wires a scroll listener and a layout-change
 * listener. Both listeners, plus exposedView, feed exposeVisibleItems, which tests the template
 * against the shared visibleRect before checking each child. destroyView releases the adapter,
 * then detaches and drops the listeners.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.adapter.GameOverSaasAdapter;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.exposure.ExposureUtils;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposedRelativeSaasLayout;
import com.meizu.flyme.quickcardsdk.widget.recyclerview.RecyclerViewInitializer;
import com.meizu.minigame.sdk.ViewIds;

public class GameOverSaasCreator extends BaseEntitySaasCreator {

    private RecyclerView recyclerView;
    private GameOverSaasAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Filled by getLocalVisibleRect on each layout change of the list and read by
     * exposeVisibleItems; it is null after destroyView.
     */
    private Rect visibleRect;
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            v.getLocalVisibleRect(visibleRect);
            exposeVisibleItems();
        }
    };
    private RecyclerView.OnScrollListener scrollListener;

    public GameOverSaasCreator() {
        scrollListener = new GameRecyclerScrollListener(this);
    }

    final void exposeVisibleItems() {
        // The template view is tested against visibleRect with a 0.0 threshold first; if that
        // check fails, no child is examined.
        boolean visible = ExposureUtils.isHeightExposed(templateView, visibleRect, 0.0F);
        if (visible) {
            // Each laid-out child is checked at its own adapter position; children with no
            // position are skipped.
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(childView);
                if (childView instanceof ExposedRelativeSaasLayout && position != RecyclerView.NO_POSITION) {
                    Exposable exposeCardView = (ExposableCardView) childView;
                    int itemViewType = recyclerView.getAdapter().getItemViewType(position);
                    // 只曝光类型为 0 的列表项
                    if (itemViewType == 0) {
                        if (ExposeChecker.getInstance().exposeView(exposeCardView)) {
                            exposeCardView.expose();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void bindListeners() {
        // Removing the scroll listener before adding it keeps at most one copy registered when
        // refreshView rebinds.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void bindView(View view) {
        // The header is both removed from the template and hidden, so this card shows without it.
        if (headerView != null) {
            templateView.removeView(headerView);
            headerView.setVisibility(View.GONE);
        }
        super.bindView(view);
    }
    @Override
    protected void prepareContent() {
        adapter.setData(bean.getContent());
        // Scrolling back to the first item makes every rebind start the list at its beginning.
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void findViews(View view) {
        visibleRect = new Rect();
        recyclerView = (RecyclerView) view.findViewById(ViewIds.rec_game_over);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        adapter = new GameOverSaasAdapter(context, templateView.getCardConfig(),
                templateView.getQuickSaasBean(),templateView.getCardConfig().getBg_btn_color(),templateView.getCardConfig().getTxt_btn_color());
        adapter.setExposeParams(templateView.getPageType(), templateView.getTabId(), templateView.getCenterId());
        adapter.setLoopEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Item spacing is 3 dp, or 2 dp for the tomato-light and blue-light custom types; the list
        // edges get 8 dp.
        int item_spacing = 3;
        if (templateView.getCardConfig().getCardCustomType() == CardCustomType.SAAS_TOMATO_LIGHT ||
                templateView.getCardConfig().getCardCustomType() == CardCustomType.SAAS_BLUE_LIGHT ){
            item_spacing = 2;
        }
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(context,8f), DensityUtils.dpToPx(context,item_spacing)));
        // Keeps up to 9 off-screen item views cached before they go to the recycled pool.
        recyclerView.setItemViewCacheSize(9);
        RecyclerViewInitializer recyclerViewInitializer = new RecyclerViewInitializer();
        recyclerViewInitializer.initialize(recyclerView);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void refreshView() {
        // Rebinds only when this creator's view is still the first child of the template's entity
        // container.
        if (entityContainer != null && entityContainer.getChildAt(0) == entityView) {
            prepareContent();
            bindData();
            bindListeners();
        }

    }

    @Override
    public void destroyView() {
        if (adapter != null) {
            adapter.release();
        }
        if (recyclerView != null) {
            recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // These are cleared only after being detached from the list above. exposeVisibleItems
        // needs visibleRect, so it must not run after destroyView.
        visibleRect = null;
        layoutChangeListener = null;
        scrollListener = null;
        super.destroyView();

    }

    @Override
    public void exposedView() {
        exposeVisibleItems();
    }

    /**
     * In a horizontal list, the first item gets edgeSpacing on its left and the last item gets
     * itemSpacing on both sides. Every other item gets itemSpacing on its left, and a vertical
     * list gets no offsets.
     */
    private class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration{
        private int edgeSpacing;
        private int itemSpacing;
        private EdgeSpacingItemDecoration(int edgeSpacing, int itemSpacing) {
            this.edgeSpacing = edgeSpacing;
            this.itemSpacing = itemSpacing;
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)parent.getLayoutManager();
            if(linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // Example with 5 items at 3 dp: position 0 gets left 8 dp, positions 1 to 3 get
                // left 3 dp, and position 4 gets left and right 3 dp. With a single item, only
                // this first branch runs, so it gets no right offset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = edgeSpacing;
                } else if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;
                } else {
                    outRect.left = itemSpacing;
                }
            }
        }
    }
}
