/*
 * Drives paging for a multi-card RecyclerView. Each scroll records the last vertical delta and
 * runs exposure checks on the combined card views. When scrolling stops near the end of the list,
 * it picks the next load step. While the requesting flag is false, it either reports the cards not
 * yet exposed or fetches a "more" block; while it is true, it pulls further data until the
 * no-more-data flag is set.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;

class MultiSaasScrollListener extends RecyclerView.OnScrollListener {

    final MultiSaasView saasView;

    MultiSaasScrollListener(MultiSaasView saasView) {
        this.saasView = saasView;
    }

    /**
     * Last vertical delta from onScrolled. It is reset to 0 after a load step is chosen, so a
     * second idle event with no new scrolling cannot trigger another load.
     */
    private int dy;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: with 20 items, the end check (19 <= last visible + 3) passes once the last
            // visible position is 16 or more.
            if (saasView.layoutManager.getChildCount() > 0
                    // 最后一个可见项距列表末尾不超过 3 项
                    && saasView.layoutManager.getItemCount() - 1 <= saasView.layoutManager.findLastVisibleItemPosition() + 3
                    && saasView.layoutManager.canScrollVertically()     // 允许垂直滚动
                    && Math.abs(dy) > 0
            ) {
                if (!saasView.requesting) {
                    if (saasView.exposeIndex < saasView.quickSaasList.size()) {
                        saasView.loadingFooter.setVisibility(View.VISIBLE);
                        saasView.reportQuickSaasList();
                    } else {// 更多区块
                        saasView.moreBlockIndex = saasView.quickSaasList.size();
                        if (!saasView.loadingMore && !saasView.paused)
                            saasView.getMoreBlock();
                    }
                } else {
                    // 无限加载
                    if (!saasView.noMoreData && !saasView.loading) {
                        saasView.getLimitlessData();
                    }
                }
                dy = 0; // 置0
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.dy = dy;

        if (saasView.cardViews != null) {
            for (CombineTemplateSaasView cardView : saasView.cardViews) {
                ExposeChecker.getInstance().exposeCombineView(cardView);
            }
            if (saasView.requesting) {
                saasView.exposeVisibleItems(saasView.cardViews.size());
            }
        }
    }
}
