/*
 * Shows recently used games as a RecyclerView of icons, each wrapped in an exposure-tracking
 * layout. setItems replaces the list with a full refresh; updateItems does the same on first load
 * and afterwards applies a DiffUtil diff so only changed positions update. Binding loads the icon,
 * makes the icon the click target and attaches an exposure listener, and onItemClick opens the
 * game through a deep link built from its package name.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposedRelativeSaasLayout;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class MultiRecentAdapter extends BaseCardAdapter<QuickSaasBean.ContentBean> implements BaseCardAdapter.OnItemClickListener<QuickSaasBean.ContentBean> {

    /**
     * Adapter-owned list; both update paths change its contents in place, and RecentDiffCallback
     * receives this same list object as its old list.
     */
    private List<QuickSaasBean.ContentBean> items = new ArrayList<>();

    public MultiRecentAdapter(Context context, QuickSaasBean quickSaasBean) {
        super(context, quickSaasBean);
        // The adapter handles its own item clicks.
        setOnItemClickListener(this);
    }

    @Override
    protected CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the view type is not consulted.
        View layoutView = LayoutInflater.from(context).inflate(IdRes.multi_recent_used_item_view, parent, false);
        return new RecentViewHolder(layoutView, saasBean);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View v, QuickSaasBean.ContentBean contentBean, int position) {
        QuickAppRequest quickAppRequest = new QuickAppRequest.Builder()
                .deepLink("uphap://upgame/" + contentBean.getPackageName())
                .build();
        QuickAppLauncher.launchDefault(context, quickAppRequest);
    }

    @Override
    protected void bindCardViewHolder(CardViewHolder viewHolder, int position) {
        RecentViewHolder holder = (RecentViewHolder) viewHolder;
        ThemeGlideImageView iconImage = (ThemeGlideImageView) holder.iconView;
        iconImage.setImageUrl(items.get(position).getIconUrl());
        holder.bind(items.get(position), position);
        // Only the icon is registered as the click target.
        holder.setClickView(holder.iconView);
        ExposableCardView exposeView = holder.exposeView;
        exposeView.setCardItemModel(items.get(position));
        // Exposure positions are 1-based.
        exposeView.setExposedPosition(position + 1);
        // Reset because a recycled holder carries exposure state from its previous item; the
        // listener is replaced on each bind.
        exposeView.resetExpose();
        exposeView.setRecyclerScrollListener(new ExposeVisibilityListener(this, exposeView));
    }

    /**
     * An empty current list takes the full-refresh path instead of diffing.
     */
    public void updateItems(List<QuickSaasBean.ContentBean> items) {
        if (this.items.size() == 0) {
            setItems(items);
        } else {
            // The diff has to be computed before the clear below, because the callback reads
            // this.items as the old list; e.g. old [A, B, C] and new [A, C] yield one removal at
            // position 1.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new RecentDiffCallback(this.items, items));
            this.items.clear();
            this.items.addAll(items);
            // Dispatching after the copy keeps getItemCount in step with the change notifications
            // RecyclerView receives.
            diff.dispatchUpdatesTo(this);
        }
    }

    public void setItems(List<QuickSaasBean.ContentBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class RecentViewHolder extends CardViewHolder {
        private ImageView iconView;
        private ExposableCardView exposeView;

        /**
         * The inflated root itself has to be an ExposedRelativeSaasLayout, since it is cast
         * directly.
         */
        RecentViewHolder(View itemView, QuickSaasBean quickSaasBean) {
            super(itemView);
            exposeView = (ExposedRelativeSaasLayout) itemView;
            exposeView.setQuickCardModel(quickSaasBean);
            iconView = (ImageView) itemView.findViewById(ViewIds.img_recent_used);
        }

        @Override
        public void unbind() {
            super.unbind();
            // Detaching drops the listener, which holds the adapter and this exposure view, once
            // the holder is unbound.
            if (exposeView != null) {
                exposeView.setRecyclerScrollListener(null);
            }
        }
    }

    /**
     * Uses equals both for identity and for contents, so an item that differs in any compared
     * field counts as removed and reinserted rather than changed.
     */
    public class RecentDiffCallback extends DiffUtil.Callback {

        private List<QuickSaasBean.ContentBean> oldList;
        private List<QuickSaasBean.ContentBean> newList;

        RecentDiffCallback(List<QuickSaasBean.ContentBean> oldList, List<QuickSaasBean.ContentBean> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldList.get(oldItemPosition).equals(this.newList.get(newItemPosition));
        }


        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldList.get(oldItemPosition).equals(this.newList.get(newItemPosition));
        }


        @Override
        public int getNewListSize() {
            // A null list counts as empty.
            if (newList == null) {
                return 0;
            }
            return newList.size();
        }

        @Override
        public int getOldListSize() {
            if (oldList == null) {
                return 0;
            }
            return oldList.size();
        }

    }
}
