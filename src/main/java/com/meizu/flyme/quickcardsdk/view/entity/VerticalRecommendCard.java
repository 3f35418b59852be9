/*
 * Shows the bean's content as a vertically scrolling list backed by LimitlessRankAdapter and
 * reports visible rows as exposed. findViews builds the list with a vertical LinearLayoutManager
 * and an adapter configured from the template's card config; prepareContent hands the content to
 * the adapter; bindListeners attaches the scroll and layout-change listeners. The scroll listener
 * re-runs exposeVisibleItems and, through the shared layoutManager, asks the combined template for
 * more data when scrolling stops at the last row. destroyView releases the adapter and detaches
 * both listeners.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.adapter.LimitlessRankAdapter;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.exposure.ExposureUtils;
import com.meizu.flyme.quickcardsdk.utils.launch.PackageKeyBuilder;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.recyclerview.RecyclerViewInitializer;
import com.meizu.minigame.sdk.ViewIds;

public class VerticalRecommendCard extends BaseEntitySaasCreator {
    /**
     * Scratch rectangle filled by each height check in exposeVisibleItems.
     */
    private Rect visibleRect;
    private RecyclerView recyclerView;
    /**
     * Package-visible because VerticalScrollListener reads its child count, item count and last
     * visible position to detect the end of the list.
     */
    LinearLayoutManager layoutManager;
    private LimitlessRankAdapter adapter;

    /**
     * Created once per card and attached at most once by bindListeners. destroyView sets them to
     * null.
     */
    private RecyclerView.OnScrollListener scrollListener = new VerticalScrollListener(this);
    private View.OnLayoutChangeListener layoutChangeListener = new VerticalLayoutChangeListener(this);

    @Override
    protected void bindListeners() {
        // Each listener is removed before it is added, so repeated refreshes keep one registration
        // apiece.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    protected void prepareContent() {
        // The scroll position is left as it is when new content is set.
        adapter.setContents(bean.getContent());
    }

    @Override
    protected void findViews(View view) {
        // findViews reads bean, context and templateView's card config, so all of them must be set
        // before it runs.
        visibleRect = new Rect();
        layoutManager = new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        recyclerView = view.findViewById(ViewIds.rec_slide_recommend);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VerticalSpacingDecoration(DensityUtils.dip2px(context,16.0F),
                DensityUtils.dip2px(context,8.0F)));
        recyclerView.setItemViewCacheSize(3);
        RecyclerViewInitializer recyclerViewInitializer = new RecyclerViewInitializer();
        recyclerViewInitializer.attach(recyclerView);
        // The button background and text colours come from the card config, and the package key is
        // built from the context, the game center name and the template's tab id.
        adapter = new LimitlessRankAdapter(context,
                bean,
                templateView.getCardConfig().getBg_btn_color(),
                templateView.getCardConfig().getTxt_btn_color(),
                PackageKeyBuilder.buildKey(context, QuickCardManager.getInstance().getGameCenterName(),templateView.getTabId()));
        recyclerView.setAdapter(adapter);
        adapter.setCardConfig(templateView.getCardConfig());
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
        // The height test uses a 0.0 threshold; only attached rows are visited, and each is
        // exposed when it is an ExposableCardView that ExposeChecker accepts.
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
        // Removal needs the same listener instances, which is why they are nulled only afterwards.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = null;
        scrollListener = null;
        super.destroyView();
    }

    @Override
    public void exposedView() {
        exposeVisibleItems();
    }

    private class VerticalSpacingDecoration extends RecyclerView.ItemDecoration{
        private int edgeSpacing;
        private int itemSpacing;

        private VerticalSpacingDecoration(int edgeSpacing, int itemSpacing) {
            this.edgeSpacing = edgeSpacing;
            this.itemSpacing = itemSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are set only when the manager's orientation is horizontal; otherwise outRect
            // is left as RecyclerView passed it. In the horizontal case position 0 gets a 16dp
            // left edge, later items 8dp, and the last item also gets 8dp on the right.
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
