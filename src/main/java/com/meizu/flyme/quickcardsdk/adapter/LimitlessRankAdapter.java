/*
 * Shows a ranked list of content items as RecyclerView rows, each filled with icon, name, play
 * count, description and an action button whose size, label and title font come from an optional
 * CardConfig and whose colors come from the constructor. The adapter registers itself as its own
 * item click listener, so tapping a row builds a deep link from the item's package name and
 * launches it through QuickAppLauncher with the given source channel. Each bound row also hands
 * the card model, the item and its 1-based position to its exposure layout. setContents replaces
 * the list and refreshes every row, while unbinding any holder clears that shared list.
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
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class LimitlessRankAdapter extends BaseCardAdapter<QuickSaasBean.ContentBean> implements BaseCardAdapter.OnItemClickListener<QuickSaasBean.ContentBean> {
    /**
     * Adapter-owned copy of the items; setContents fills it, and any holder's unbind clears and
     * nulls it, after which getItemCount reports 0.
     */
    private List<QuickSaasBean.ContentBean> contents = new ArrayList<>();

    /**
     * Optional; while null, binding leaves button size, label and title font as the layout defines
     * them.
     */
    private CardConfig cardConfig;

    /**
     * Zero for either color means the button keeps the color from its layout.
     */
    private int backgroundColor;
    private int textColor;
    private String sourceChannel;

    public LimitlessRankAdapter(Context context, QuickSaasBean saasBean, int backgroundColor, int textColor, String sourceChannel) {
        super(context, saasBean);
        // Registering itself sends every row tap to onItemClick below.
        setOnItemClickListener(this);
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.sourceChannel = sourceChannel;
    }

    @Override
    protected CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(IdRes.multi_row_item_limitless_rank_layout, parent, false);
        return new LimitlessRankViewHolder(view);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, QuickSaasBean.ContentBean contentBean, int position) {
        String deeplink = "uphap://upgame/" + contentBean.getPackageName();

        QuickAppRequest request = new QuickAppRequest.Builder()
                .deepLink(deeplink)
                .sourceChannel(sourceChannel)
                .build();
        QuickAppLauncher.launchWithDefaults(context, -1, request);
    }

    /**
     * Holder that looks up the row's views once, so binding only sets their content.
     */
    public class LimitlessRankViewHolder extends CardViewHolder {

        private final ExposableCardView exposeLayout;
        private final ImageView icon;
        private final TextView title;
        private final TextView playCountText;
        private final TextView subtitle;
        private final TextView actionButton;
        private final TextView rankText;
        private final ImageView rankIcon;

        LimitlessRankViewHolder(View itemView) {
            super(itemView);
            exposeLayout = itemView.findViewById(ViewIds.exposed_limitless_layout);
            icon = itemView.findViewById(ViewIds.img_entity_row_icon);
            title = itemView.findViewById(ViewIds.tv_entity_row_tittle);
            playCountText = itemView.findViewById(ViewIds.tv_entity_row_message);
            subtitle = itemView.findViewById(ViewIds.tv_entity_row_message2);
            actionButton = itemView.findViewById(ViewIds.tv_item_row_btn);
            rankText = itemView.findViewById(ViewIds.tv_entity_row_rank);
            rankIcon = itemView.findViewById(ViewIds.img_entity_row_rank);

        }

        @Override
        public void unbind() {
            super.unbind();
            if (exposeLayout != null) {
                exposeLayout.setRecyclerScrollListener(null);
                exposeLayout.setExposedAssistant(null);
            }
            // The list belongs to the adapter, not to this holder, so unbinding any single holder
            // empties it for every row.
            if (contents != null) {
                contents.clear();
                contents = null;
            }

        }

    }

    @Override
    public void bindCardViewHolder(CardViewHolder holder, int position) {
        LimitlessRankViewHolder limitlessRankViewHolder = (LimitlessRankViewHolder) holder;
        // Items are read straight from the adapter's list by position; a null entry leaves the
        // row's views as they were.
        QuickSaasBean.ContentBean bean = contents.get(position);
        if (bean != null) {
            ((ThemeGlideImageView) limitlessRankViewHolder.icon).setImageUrl(bean.getIconUrl());
            limitlessRankViewHolder.title.setText(bean.getName());
            // The count is joined to the localized suffix with no separator added: a count of 1200
            // shows as 1200 directly followed by that text.
            limitlessRankViewHolder.playCountText.setText(bean.getPlayCount() + QuickCardManager.getInstance().getContext().getResources().getString(StringIds.people_playing));
            limitlessRankViewHolder.subtitle.setText(bean.getSimpleDesc());
            // Size, label and font changes apply only when a CardConfig is set; a null button size
            // or an empty label keeps what the layout defines.
            if (null != contents && contents.size() != 0 && cardConfig != null) {
                if (cardConfig.getBtnSize() != null) {
                    // 设置按钮大小
                    ViewGroup.LayoutParams layoutParams = limitlessRankViewHolder.actionButton.getLayoutParams();
                    // dip2px turns the configured dp values into pixels for this context's
                    // density.
                    layoutParams.width = DensityUtils.dip2px(context, cardConfig.getBtnSize().x); // 设置宽度
                    layoutParams.height = DensityUtils.dip2px(context, cardConfig.getBtnSize().y); // 设置高度
                    limitlessRankViewHolder.actionButton.setLayoutParams(layoutParams);
                }

                if (!TextUtils.isEmpty(cardConfig.getBtnActionName())) {
                    limitlessRankViewHolder.actionButton.setText(cardConfig.getBtnActionName());
                }

                // Only these two custom types switch the title to sans serif; any other type
                // leaves the typeface unchanged.
                if (cardConfig.getCardCustomType() == CardCustomType.SAAS_TOMATO_LIGHT || cardConfig.getCardCustomType() == CardCustomType.SAAS_BLUE_LIGHT) {
                    limitlessRankViewHolder.title.setTypeface(Typeface.SANS_SERIF);
                }
            }
            limitlessRankViewHolder.exposeLayout.setQuickCardModel(saasBean);
            limitlessRankViewHolder.exposeLayout.setCardItemModel(bean);
            // Exposure positions are 1-based, so the first row reports 1.
            limitlessRankViewHolder.exposeLayout.setExposedPosition(position + 1);

            limitlessRankViewHolder.exposeLayout.resetExpose();

            // mutate gives this button its own drawable state, so setColor does not recolor other
            // views sharing the same background; the cast needs the layout's button background to
            // be a GradientDrawable.
            GradientDrawable btnBg = (GradientDrawable) limitlessRankViewHolder.actionButton.getBackground().mutate();
            if (backgroundColor != 0) {
                btnBg.setColor(backgroundColor);
            }

            if (textColor != 0) {
                limitlessRankViewHolder.actionButton.setTextColor(textColor);
            }

            // bind stores the item and position that onItemClick later receives, and setClickView
            // makes the whole row the tap target.
            limitlessRankViewHolder.bind(bean, position);
            limitlessRankViewHolder.setClickView(limitlessRankViewHolder.rootView);
        }
    }

    public void setCardConfig(CardConfig cardConfig) {
        this.cardConfig = cardConfig;
    }

    /**
     * Copies the given items into the adapter's own list, so later additions or removals in the
     * caller's list do not show here until setContents runs again.
     */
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
        // Each position is its own view type, so RecyclerView reuses a pooled holder only for the
        // same position.
        return position;
    }
}
