/*
 * Shows a list of game entries as exposure-tracked cards and launches the matching quick game when
 * one is tapped. The constructor registers the adapter as its own item click listener. Rows come
 * from a private list filled by setContents. Each bind resets the card's exposure state and
 * installs a new ExposeVisibilityListener2, which SlideHolder.unbind removes again. An optional
 * CardConfig only overrides the action button label.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class SlideRecommendAdapter extends BaseCardAdapter<QuickSaasBean.ContentBean> implements BaseCardAdapter.OnItemClickListener<QuickSaasBean.ContentBean> {

    /**
     * Rows are read from this list rather than from the saasBean given to the base class.
     * setContents copies the elements in, so later changes to the caller's list are not seen until
     * it is called again.
     */
    private List<QuickSaasBean.ContentBean> contents = new ArrayList<>();
    private CardConfig config;
    public SlideRecommendAdapter(Context context, QuickSaasBean saasBean) {
        super(context, saasBean);
        setOnItemClickListener(this);
    }

    @Override
    protected CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(IdRes.multi_slide_recommend_item_view, parent, false);
        return new SlideHolder(view, saasBean);
    }

    public class SlideHolder extends CardViewHolder {
        private final ExposableCardView cardView;
        private final ImageView icon;
        private final View background;
        private final ImageView tagIcon;
        private final TextView playCount;
        private final TextView actionButton;
        private final TextView titleView;

        public SlideHolder(View itemView, QuickSaasBean saasBean) {
            super(itemView);
            // The inflated root must itself be an ExposableCardView, otherwise this cast throws.
            // Every card is tagged with the same saasBean the adapter was built with.
            cardView = (ExposableCardView) itemView;
            this.cardView.setQuickCardModel(saasBean);
            icon = itemView.findViewById(ViewIds.img_slide_recommend_icon);
            background = itemView.findViewById(ViewIds.view_slide_recommend_bg);
            tagIcon = itemView.findViewById(ViewIds.img_slide_recommend_tag);
            playCount = itemView.findViewById(ViewIds.tv_slide_recommend_play_num);
            actionButton = itemView.findViewById(ViewIds.tv_slide_recommend_btn);
            titleView = itemView.findViewById(ViewIds.tv_slide_recommend_title);
        }

        @Override
        public void unbind() {
            // Clearing the listener on unbind stops a detached card from reporting exposure for
            // its old binding.
            super.unbind();
            if (cardView != null) {
                cardView.setRecyclerScrollListener(null);
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, QuickSaasBean.ContentBean item, int position) {
        QuickAppRequest request = new QuickAppRequest.Builder()
                .deepLink("uphap://upgame/" + item.getPackageName())
                .build();
        QuickAppLauncher.launchWithDefaults(context, -1, request);
    }

    @Override
    protected void bindCardViewHolder(CardViewHolder holder, int position) {
        SlideHolder slideHolder = (SlideHolder) holder;
        // The position indexes contents directly, which stays valid because getItemCount reports
        // that same list's size.
        QuickSaasBean.ContentBean quickCardBean = contents.get(position);
        ((ThemeGlideImageView) slideHolder.icon).setImageUrl(quickCardBean.getIconUrl());
        slideHolder.titleView.setText(quickCardBean.getName());
        slideHolder.playCount.setText(quickCardBean.getPlayCount() + QuickCardManager.getInstance().getContext().getResources().getString(StringIds.people_playing));
        // The label is replaced only when a config with a non-empty action name is set; otherwise
        // the layout's own text stays.
        if (this.config != null && !TextUtils.isEmpty(this.config.getBtnActionName())) {
            slideHolder.actionButton.setText(this.config.getBtnActionName());
        }
        slideHolder.bind(quickCardBean, position);
        slideHolder.setClickView(holder.rootView);
        ExposableCardView exposableCardView = slideHolder.cardView;
        exposableCardView.setCardItemModel(quickCardBean);
        // Exposure positions are 1-based, so adapter position 0 is reported as 1.
        exposableCardView.setExposedPosition(position + 1);
        // Resetting before the new listener is installed lets the rebound card count as a fresh
        // exposure.
        exposableCardView.resetExpose();
        exposableCardView.setRecyclerScrollListener(new ExposeVisibilityListener2(this, exposableCardView));
    }

    public void setConfig(CardConfig cardConfig) {
        this.config = cardConfig;
    }

    public void setContents(List<QuickSaasBean.ContentBean> contents) {
        this.contents.clear();
        this.contents.addAll(contents);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contents != null ? contents.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every position its own type, so RecyclerView
        // never reuses a holder across positions.
        return position;
    }


}
