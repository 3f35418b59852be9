/*
 * Shows a SaaS card's game entries in a RecyclerView, one row per content item, with a game-over
 * layout chosen when the list is empty. Data enters through setData, which copies the list and
 * refreshes. getItemViewType picks a layout key, createCardViewHolder maps it to a holder, and
 * bindCardViewHolder fills the holder, styles the play button from the CardConfig and the colours
 * given at construction, and arms exposure tracking. The exposure source, channel and extra set by
 * setExposeParams are read both by binding and by onItemClick, which launches the game and reports
 * the click.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.launch.PackageKeyBuilder;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class GameOverSaasAdapter extends BaseCardAdapter<QuickSaasBean.ContentBean> implements BaseCardAdapter.OnItemClickListener<QuickSaasBean.ContentBean> {

    /**
     * The adapter's own copy of the shown items; setData replaces its contents rather than the
     * reference.
     */
    private List<QuickSaasBean.ContentBean> contentList = new ArrayList<>();
    /**
     * Layout key returned for normal rows; createCardViewHolder maps 0, 1 and 2 to three different
     * item layouts.
     */
    private int itemViewType = 0;
    /**
     * When true, getContent and getItemViewType apply extra end-of-list checks to lists of three
     * or more items.
     */
    private boolean loopEnabled = true;
    private boolean pending = false;
    private CardConfig cardConfig;
    /**
     * Fill colour applied to each play button's background drawable at bind time; textColor is
     * applied to the button's label.
     */
    private int backgroundColor;
    private int textColor;
    /**
     * Exposure page info handed to every exposure container and to the click report; null until
     * setExposeParams is called.
     */
    private String exposeSource;
    private String exposeChannel;
    private String exposeExtra;


    public GameOverSaasAdapter(Context context, CardConfig cardConfig, QuickSaasBean saasBean, int backgroundColor, int textColor) {
        super(context, saasBean);
        this.backgroundColor = backgroundColor;
        // The adapter is its own item click listener, so row clicks arrive at onItemClick.
        this.setOnItemClickListener(this);
        this.cardConfig = cardConfig;
        this.textColor = textColor;
    }

    /**
     * Returns null when index is negative, the list is null, or looping is on, index is at least 3
     * and past the end; with 4 items and looping on, index 4 gives null while index 2 gives the
     * third item.
     */
    private QuickSaasBean.ContentBean getContent(int index) {
        if (index < 0) {
            return null;
        }
        if ((contentList == null) || (loopEnabled && index >= 3 && contentList.size() <= index)) {
            return null;
        }
        return contentList.get(index);

    }

    @Override
    protected CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        // A view type outside 0, 1, 2 and -1 leaves the holder null.
        CardViewHolder holder = null;
        if (viewType == 0) {
            View layoutView = LayoutInflater.from(context).inflate(IdRes.entity_game_over_saas_item_view, parent, false);
            holder = new SaasItemViewHolder(layoutView, saasBean);
        } else if (viewType == 1) {
            View layoutView = LayoutInflater.from(context).inflate(IdRes.item_slide_slip_with_bg, parent, false);
            holder = new SaasItemViewHolder(layoutView, saasBean);
        } else if (viewType == 2) {
            View layoutView = LayoutInflater.from(context).inflate(IdRes.item_slide_slip_without_bg, parent, false);
            holder = new SaasItemViewHolder(layoutView, saasBean);
        } else if (viewType == -1) {
            View layoutView = LayoutInflater.from(context).inflate(IdRes.entity_game_over_right_right_view, parent, false);
            holder = new GameOverViewHolder(layoutView);
        }
        return holder;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View v, QuickSaasBean.ContentBean contentBean, int position) {
        // Only game rows launch; clicks coming from the game-over holder do nothing.
        if (viewHolder instanceof SaasItemViewHolder) {
            // The deep link carries the item's package name, and the source channel is a key built
            // from the game center name and the current exposure channel.
            QuickAppRequest quickAppRequest = new QuickAppRequest.Builder()
                    .deepLink("uphap://upgame/" + contentBean.getPackageName())
                    .sourceChannel(PackageKeyBuilder.buildKey(context, new String[]{
                            QuickCardManager.getInstance().getGameCenterName(),
                            exposeChannel
                    }))
                    .build();
            QuickAppLauncher.launchWithDefaults(context, -1, quickAppRequest);

            // The reported position is 1-based, matching the position given to the exposure
            // container in binding.
            UsageStatsReporter.getInstance().reportGameIconClick(this.saasBean, contentBean, exposeSource, exposeChannel, exposeExtra, position + 1);
        }
    }

    @Override
    protected void bindCardViewHolder(CardViewHolder viewHolder, int position) {
        QuickSaasBean.ContentBean contentBean = getContent(position);
        // Binding is skipped for the game-over holder and for positions that getContent maps to
        // null.
        if ((viewHolder instanceof SaasItemViewHolder) && contentBean != null) {
            SaasItemViewHolder itemViewHolder = (SaasItemViewHolder) viewHolder;
            ThemeGlideImageView iconImage = (ThemeGlideImageView) itemViewHolder.iconView;
            iconImage.setImageUrl(contentBean.getIconUrl());
            itemViewHolder.memberView.setText(contentBean.getPlayCount() + QuickCardManager.getInstance().getContext().getResources().getString(StringIds.people_playing));
            itemViewHolder.nameView.setText(contentBean.getName());
            // Without a CardConfig the layout's default button size, label and typeface are kept.
            if (cardConfig != null) {
                ViewGroup.LayoutParams params = itemViewHolder.playButton.getLayoutParams();
                if (cardConfig.getBtnSize() != null) {
                    // The configured button size is in dp and is converted to pixels for the
                    // layout params.
                    params.width = DensityUtils.dp2px(context, cardConfig.getBtnSize().x);
                    params.height = DensityUtils.dp2px(context, cardConfig.getBtnSize().y);
                    itemViewHolder.playButton.setLayoutParams(params);
                }
                if (!TextUtils.isEmpty(cardConfig.getBtnActionName())) {
                    itemViewHolder.playButton.setText(cardConfig.getBtnActionName());
                }
                if (cardConfig.getCardCustomType() == CardCustomType.SAAS_TOMATO_LIGHT) {
                    itemViewHolder.nameView.setTypeface(Typeface.SANS_SERIF);
                } else if (cardConfig.getCardCustomType() == CardCustomType.SAAS_BLUE_LIGHT) {
                    // The icon is resized only in type 0 rows, the game-over SaaS item layout.
                    if (viewHolder.getItemViewType() == 0) {
                        ViewGroup.LayoutParams iconParams = iconImage.getLayoutParams();
                        iconParams.width = DensityUtils.dp2px(context, 57.17f);
                        iconParams.height = DensityUtils.dp2px(context, 56.0f);
                        iconImage.setLayoutParams(iconParams);
                    }
                    itemViewHolder.nameView.setTypeface(Typeface.SANS_SERIF);
                }
            }

            // mutate gives this button its own drawable state, so setting the colour does not
            // recolour other views that share the same background resource.
            GradientDrawable drawable = (GradientDrawable) itemViewHolder.playButton.getBackground().mutate();
            drawable.setColor(backgroundColor);
            itemViewHolder.playButton.setTextColor(textColor);

            itemViewHolder.bind(contentBean, position);
            // The background view, not the whole row, is registered as the click target.
            itemViewHolder.setClickView(itemViewHolder.backgroundView);
            ExposableCardView exposeContainer = itemViewHolder.exposeContainer;
            exposeContainer.setPageInfo(exposeSource, exposeChannel, exposeExtra);
            exposeContainer.setCardItemModel(contentBean);
            exposeContainer.setExposedPosition(position + 1);
            // Exposure state is reset because a recycled holder keeps the container from its
            // previous position; a new listener replaces the old one on every bind.
            exposeContainer.resetExpose();
            exposeContainer.setRecyclerScrollListener(new ExposeListener(this, exposeContainer));
        }
    }

    /**
     * Call before rows bind, since binding and click reporting both read these fields at the
     * moment they run.
     */
    public void setExposeParams(String source, String channel, String extra) {
        this.exposeSource = source;
        this.exposeChannel = channel;
        this.exposeExtra = extra;
    }

    /**
     * A null list keeps the previous items but still clears pending and refreshes the whole list.
     */
    public void setData(List<QuickSaasBean.ContentBean> contentList) {
        if (contentList != null) {
            this.contentList.clear();
            this.contentList.addAll(contentList);
        }
        pending = false;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; no refresh is triggered, so it takes effect at the next layout or bind
     * pass.
     */
    public void setLoopEnabled(boolean enabled) {
        this.loopEnabled = enabled;
    }

    @Override
    public int getItemCount() {
        if (this.contentList == null) {
            return 0;
        }
        return this.contentList.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (contentList == null || contentList.isEmpty()) {
            return -1;
        }
        if (!loopEnabled || this.contentList.size() < 3) {
            return itemViewType;
        }
        if (this.contentList.size() == position) {
            return -1;
        }
        return itemViewType;
    }

    /**
     * Holder for the game-over layout; it carries no item data and keeps the exposure view only so
     * unbind can detach its scroll listener.
     */
    public class GameOverViewHolder extends CardViewHolder {
        private ExposableCardView exposeView;

        public GameOverViewHolder(View itemView) {
            super(itemView);
            exposeView = itemView.findViewById(ViewIds.container_game_item_over);
        }


        @Override
        public void unbind() {
            super.unbind();
            // findViewById returns null when the layout lacks the container, hence the check.
            if (exposeView != null) {
                exposeView.setRecyclerScrollListener(null);
            }
        }
    }

    /**
     * Holder for game rows in all three item layouts; each layout has to contain every view looked
     * up here, because the constructor and binding use them without null checks.
     */
    protected class SaasItemViewHolder extends CardViewHolder {
        private ExposableCardView exposeContainer;
        private ImageView iconView;
        private TextView nameView;
        private TextView memberView, playButton;
        private View backgroundView;

        SaasItemViewHolder(View itemView, QuickSaasBean quickSaasBean) {
            super(itemView);
            exposeContainer = (ExposableCardView) itemView.findViewById(ViewIds.container_game_item_icon);
            // The card model is set once per holder, while per-item data is set on each bind.
            exposeContainer.setQuickCardModel(quickSaasBean);
            iconView = itemView.findViewById(ViewIds.img_game_item_icon);
            nameView = itemView.findViewById(ViewIds.tv_game_item_name);
            memberView = itemView.findViewById(ViewIds.tv_game_item_menber);
            playButton = itemView.findViewById(ViewIds.tv_game_item_play);
            backgroundView = itemView.findViewById(ViewIds.view_game_item_bg);
        }

        @Override
        public void unbind() {
            super.unbind();
        }
    }

}
