/*
 * Lists recently used games in a horizontal RecyclerView fed by MultiRecentAdapter and reports
 * visible items as exposed. findViews tags the bean with the MULTI_RECENT style and builds the
 * list and adapter; prepareContent either hands the content to the adapter or, when there is none,
 * reports a load failure. The scroll and layout listeners added by bindListeners drive
 * exposeVisibleItems, and destroyView releases the adapter and removes both listeners before the
 * base teardown.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.adapter.MultiRecentAdapter;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.exposure.ExposureUtils;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.minigame.sdk.ViewIds;

public class RecentUsedCard extends BaseEntitySaasCreator {
    /**
     * Reused by every height check in exposeVisibleItems.
     */
    private Rect visibleRect;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MultiRecentAdapter adapter;

    private View.OnLayoutChangeListener layoutChangeListener = new RecentLayoutChangeListener(this);
    private RecyclerView.OnScrollListener scrollListener = new RecentScrollListener(this);

    @Override
    protected void bindListeners() {
        // The scroll listener is removed before it is added, so a refresh keeps a single
        // registration of it.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    protected void prepareContent() {
        // Both null and an empty list count as no data; zero recent games goes to loadFailure and
        // the adapter keeps its old items.
        if(bean.getContent() == null || bean.getContent().size() == 0){
            loadFailure(templateView);
        }else {
            adapter.updateItems(bean.getContent());
            // After new items arrive, the list is shown from its first entry.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void findViews(View view) {
       visibleRect = new Rect();
        layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
        recyclerView = view.findViewById(ViewIds.rec_recent_used);
        recyclerView.setLayoutManager(layoutManager);
        // Edge and gap are both 16dp, so every item gets the same left offset and only the last
        // one also gets a right offset.
        recyclerView.addItemDecoration(new RecentSpacingDecoration(DensityUtils.dip2px(context,16.0F),DensityUtils.dip2px(context,16.0F)));
        // Up to ten off-screen item views stay bound before going to the recycled pool.
        recyclerView.setItemViewCacheSize(10);
        // The style id is set on the bean before the adapter is built from it, so the adapter is
        // created with the bean already tagged.
        bean.setCardStyleUniqueId(CardTypeSaas.MULTI_RECENT);
        adapter = new MultiRecentAdapter(context,bean);
        recyclerView.setAdapter(adapter);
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
        // Nothing is exposed while the template fails the height test; otherwise each attached
        // ExposableCardView that passes ExposeChecker is exposed on this pass.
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
        layoutChangeListener = null;
        scrollListener = null;
        super.destroyView();
    }

    @Override
    public void loadFailure(TemplateSaasView templateView) {
       if(bean == null || bean.getContent() == null || bean.getContent().size() == 0){
           super.loadFailure(templateView);
       }
    }

    private class RecentSpacingDecoration extends RecyclerView.ItemDecoration{
        private int edgeSpacing;
        private int itemSpacing;

        private RecentSpacingDecoration(int edgeSpacing, int itemSpacing) {
            this.edgeSpacing = edgeSpacing;
            this.itemSpacing = itemSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are set only for a horizontal manager; with four items each gets a left
            // offset of 16dp and the fourth also gets 16dp on the right.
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
