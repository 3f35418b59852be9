/*
 * Adapts a card's template views and content items to a RecyclerView. Positions run in a fixed
 * order: first one item per template view, then one row per content bean, then, while a header
 * view is present, the shared header container as the last item. Templates are bound by adapter
 * position, and content rows are bound by position minus the template count. setCardData chooses
 * the row layout and loads content, which also registers each package name with ExposureManager
 * under the card's cache key. Rows carry exposure metadata on their ExposableCardView, and a tap
 * on a row launches the game through a deep link and reports the click.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.exposure.ExposureManager;
import com.meizu.flyme.quickcardsdk.utils.launch.PackageKeyBuilder;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.record.ExposeRecord;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as its own item click listener in the constructor, so onItemClick receives taps
 * from every row that binding makes clickable.
 */
public class SaasCardAdapter extends BaseCardAdapter<QuickSaasBean.ContentBean> implements BaseCardAdapter.OnItemClickListener<QuickSaasBean.ContentBean> {

    /**
     * Returned only for the last position while hasHeaderView is true.
     */
    private static final int TYPE_HEADER_VIEW = -2;
    /**
     * TYPE_TEMPLATE and TYPE_TITLE both get a TitleViewHolder over the same container layout,
     * while TYPE_HEADER uses a layout with a title bar.
     */
    private static final int TYPE_TEMPLATE = 1;
    private static final int TYPE_ENTITY_ROW = 2;
    private static final int TYPE_TITLE = 3;
    private static final int TYPE_HEADER = 4;
    private static final int TYPE_GAME_FIND = 6;

    /**
     * Single FrameLayout that holds every view passed to addHeaderView; it is used directly as the
     * item view of the TYPE_HEADER_VIEW holder.
     */
    private FrameLayout containerLayout;

    /**
     * Page, channel and source passed with every exposure and click report; they stay null until
     * setExposeParams is called.
     */
    private String exposePageName;
    private String exposeChannel;
    private String exposeSource;

    /**
     * Content rows shown after the templates; created in the constructor and afterwards only
     * cleared or refilled.
     */
    private List<QuickSaasBean.ContentBean> contentBeans;

    /**
     * Card from the last setCardData; supplies the cache key for exposure records, and onItemClick
     * does nothing while it is null.
     */
    private QuickSaasBean quickSaasBean;
    private boolean hasHeaderView = false;
    /**
     * Layout type for content rows, picked by setCardData; -1 before any call, which
     * getItemViewType maps to TYPE_ENTITY_ROW.
     */
    private int itemViewType = -1;

    /**
     * Template views shown first, one per position; binding moves these same view objects into
     * each holder's container, and the row holders' unbind sets this list to null.
     */
    private List<CombineTemplateSaasView> templateViews;
    /**
     * Button fill and text colours; 0 means no colour was set, so the drawable's and layout's own
     * colours stay.
     */
    private int backgroundColor;
    private int textColor;

    public SaasCardAdapter(Context context) {
        super(context);
        templateViews = new ArrayList();
        contentBeans = new ArrayList<>();
        containerLayout = new FrameLayout(this.context);
        // The header container is full width and a fixed 55dp tall, converted to pixels for the
        // current display.
        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(this.context, 55f)));
        this.setOnItemClickListener(this);
    }

    /**
     * Container for a template; binding keeps at most one extra child, at index 1, which holds the
     * template view currently shown.
     */
    public class TitleViewHolder extends BaseCardAdapter<QuickSaasBean.ContentBean>.CardViewHolder {

        private final TextView titleText;

        TitleViewHolder(View rootView) {
            super(rootView);

            this.titleText = (TextView) rootView.findViewById(ViewIds.tv_tittle);
        }
    }

    /**
     * Container with a title bar (layout, icon, right-side text); like TitleViewHolder, it
     * receives the template view at child index 1.
     */
    public class CardHeaderViewHolder extends BaseCardAdapter<QuickSaasBean.ContentBean>.CardViewHolder {

        private final LinearLayout titleLayout;
        private final TextView titleText;
        private final View titleIcon;
        private final TextView rightText;

        CardHeaderViewHolder(View rootView) {
            super(rootView);
            this.titleLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_title);
            this.titleText = (TextView) rootView.findViewById(ViewIds.tv_tittle);
            this.titleIcon = rootView.findViewById(ViewIds.view_header_normal_icon);
            this.rightText = (TextView) rootView.findViewById(ViewIds.tv_header_normal_right);
        }
    }

    /**
     * The template's card config decides the action: type 0 refreshes that template card, type 1
     * launches a quick app from a default request with the flag set to true, and any other type
     * does nothing.
     */
    private void onTitleRightClick(CombineTemplateSaasView templateView, View itemView) {
        if (templateView.getCardConfig().getTitleRightType() == 0) {
            templateView.refreshCard();
        } else if (templateView.getCardConfig().getTitleRightType() == 1) {
            QuickAppRequest request = new QuickAppRequest.Builder().build();
            QuickAppLauncher.launchWithFlag(context, request, true);
        }
    }

    /**
     * List-style row for one content bean: icon, name, two message lines and an action button, all
     * inside the exposure root.
     */
    public class EntityRowViewHolder extends BaseCardAdapter<QuickSaasBean.ContentBean>.CardViewHolder {

        private final ExposableCardView exposeRoot;
        private final ImageView iconImage;
        private final TextView titleText;
        private final TextView messageText;
        private final TextView message2Text;
        private final TextView buttonText;

        EntityRowViewHolder(View itemView) {
            super(itemView);
            this.exposeRoot = (ExposableCardView) itemView.findViewById(ViewIds.exposed_limitless_layout);
            this.iconImage = (ImageView) itemView.findViewById(ViewIds.img_entity_row_icon);
            this.titleText = (TextView) itemView.findViewById(ViewIds.tv_entity_row_tittle);
            this.messageText = (TextView) itemView.findViewById(ViewIds.tv_entity_row_message);
            this.message2Text = (TextView) itemView.findViewById(ViewIds.tv_entity_row_message2);
            this.buttonText = (TextView) itemView.findViewById(ViewIds.tv_item_row_btn);
        }

        /**
         * Detaches the exposure record so the recycled root stops reporting the old item, then
         * clears and nulls the adapter-wide templateViews list; after that getItemCount counts
         * only header and content, and content indexes start at position 0.
         */
        @Override
        public void unbind() {
            super.unbind();
            if (exposeRoot != null) {
                exposeRoot.setExposedAssistant(null);
            }
            if (templateViews != null) {
                templateViews.clear();
                templateViews = null;
            }
        }
    }

    /**
     * Game-find row: banner, icon, title, play count, description and play button, all inside the
     * exposure root.
     */
    public class GameFindViewHolder extends BaseCardAdapter<QuickSaasBean.ContentBean>.CardViewHolder {

        private final ExposableCardView exposeRoot;
        private final ImageView bannerImage;
        private final ImageView iconImage;
        private final TextView titleText;
        private final TextView playCountText;
        private final TextView descText;
        private final TextView playButton;

        GameFindViewHolder(View itemView) {
            super(itemView);
            this.exposeRoot = (ExposableCardView) itemView.findViewById(ViewIds.ll_limitless_find_root);
            this.bannerImage = (ImageView) itemView.findViewById(ViewIds.img_large_game_find_image);
            this.iconImage = (ImageView) itemView.findViewById(ViewIds.img_icon_game_find_image);
            this.titleText = (TextView) itemView.findViewById(ViewIds.tv_title_game_find_image);
            this.playCountText = (TextView) itemView.findViewById(ViewIds.tv_player_num_game_find_image);
            this.descText = (TextView) itemView.findViewById(ViewIds.tv_des_game_find_image);
            this.playButton = (TextView) itemView.findViewById(ViewIds.tv_game_play_find_btn);
        }

        /**
         * Same cleanup as the entity row: it removes the exposure record and clears the shared
         * template list.
         */
        @Override
        public void unbind() {
            super.unbind();
            if (exposeRoot != null) {
                exposeRoot.setExposedAssistant(null);
            }
            if (templateViews != null) {
                templateViews.clear();
                templateViews = null;
            }
        }
    }

    /**
     * Maps each view type to its layout and holder; an unknown type falls through and returns
     * null.
     */
    @Override
    protected BaseCardAdapter<QuickSaasBean.ContentBean>.CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case TYPE_HEADER_VIEW:
                // This holder wraps containerLayout itself, so all views added with addHeaderView
                // appear together in this one item.
                return new CardViewHolder(containerLayout);
            case TYPE_ENTITY_ROW:
                itemView = LayoutInflater.from(context).inflate(IdRes.multi_row_item_limitless_layout, parent, false);
                return new EntityRowViewHolder(itemView);
            case TYPE_TEMPLATE:
            // TYPE_TEMPLATE and TYPE_TITLE share a layout and holder and differ only in how
            // bindCardViewHolder attaches the template view.
            case TYPE_TITLE:
                itemView = LayoutInflater.from(context).inflate(IdRes.multi_item_container_layout, parent, false);
                return new TitleViewHolder(itemView);
            case TYPE_HEADER:
                itemView = LayoutInflater.from(context).inflate(IdRes.multi_item_meizu_container_layout, parent, false);
                return new CardHeaderViewHolder(itemView);
            case TYPE_GAME_FIND:
                itemView = LayoutInflater.from(context).inflate(IdRes.multi_row_item_limitless_find_layout, parent, false);
                return new GameFindViewHolder(itemView);
            default:
                break;
        }
        return null;
    }

    /**
     * Drops containerLayout after the base release; addHeaderView and removeHeaderView dereference
     * it, so they must not run afterwards.
     */
    @Override
    public void release() {
        super.release();

        containerLayout = null;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Repeated calls stack views in the same FrameLayout and still produce only one extra item.
     */
    public void addHeaderView(View view) {
        hasHeaderView = true;
        containerLayout.addView(view);
        notifyDataSetChanged();
    }

    /**
     * Only the two content row holders react. The deep link is built from the item's package name,
     * and the source channel key is built from the game center name and exposeChannel.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View itemView, QuickSaasBean.ContentBean info, int position) {
        if (viewHolder instanceof EntityRowViewHolder || viewHolder instanceof GameFindViewHolder) {
            if (quickSaasBean != null) {
                QuickAppRequest request = new QuickAppRequest.Builder()
                        .deepLink("uphap://upgame/" + info.getPackageName())
                        .sourceChannel(PackageKeyBuilder.buildKey(context, new String[]{QuickCardManager.getInstance().getGameCenterName(), exposeChannel}))
                        .build();
                QuickAppLauncher.launchDefault(context, request);
                // The position is reported 1-based, e.g. 0 becomes 1, matching the index + 1 given
                // to setExposedPosition during binding.
                UsageStatsReporter.getInstance().reportGameIconClick(quickSaasBean, info, exposePageName, exposeChannel, exposeSource, position + 1);
            }
        }
    }

    /**
     * Dispatches on the holder's view type. Content rows map the adapter position to a
     * contentBeans index, while template rows use the position directly as a templateViews index.
     */
    @Override
    protected void bindCardViewHolder(BaseCardAdapter<QuickSaasBean.ContentBean>.CardViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER_VIEW:
                break;
            case TYPE_ENTITY_ROW: {
                EntityRowViewHolder entityRow = (EntityRowViewHolder) holder;
                // Example: with 2 templates, position 2 binds contentBeans[0] and position 4 binds
                // contentBeans[2]; if templateViews is null, the position is used as it is.
                int index = templateViews != null ? position - templateViews.size() : position;
                QuickSaasBean.ContentBean info = contentBeans.get(index);
                if (info != null) {
                    ((ThemeGlideImageView) entityRow.iconImage).setImageUrl(info.getIconUrl());
                    entityRow.titleText.setText(info.getName());
                    entityRow.messageText.setText(info.getSimpleDesc());
                    // The play count is followed by the StringIds.people_playing string, read
                    // through the SDK manager's context rather than the adapter's context.
                    entityRow.message2Text.setText(info.getPlayCount() + QuickCardManager.getInstance().getContext().getResources().getString(StringIds.people_playing));
                    // 按第一个模版的卡片配置设置按钮和标题样式
                    if (templateViews != null && templateViews.size() != 0) {
                        // The button size comes from the config in dp and is converted to pixels;
                        // a null size leaves the layout's own size.
                        if (templateViews.get(0).getCardConfig().getBtnSize() != null) {
                            ViewGroup.LayoutParams layoutParams = entityRow.buttonText.getLayoutParams();
                            layoutParams.width = DensityUtils.dipToPx(context, templateViews.get(0).getCardConfig().getBtnSize().x);
                            layoutParams.height = DensityUtils.dipToPx(context, templateViews.get(0).getCardConfig().getBtnSize().y);
                            entityRow.buttonText.setLayoutParams(layoutParams);
                        }
                        // An empty action name keeps the button's existing text.
                        if (!TextUtils.isEmpty(templateViews.get(0).getCardConfig().getBtnActionName())) {
                            entityRow.buttonText.setText(templateViews.get(0).getCardConfig().getBtnActionName());
                        }
                        // Only the two light custom types switch the title to sans-serif; any
                        // other type leaves the current typeface as it is.
                        if (templateViews.get(0).getCardConfig().getCardCustomType() == CardCustomType.SAAS_TOMATO_LIGHT
                                || templateViews.get(0).getCardConfig().getCardCustomType() == CardCustomType.SAAS_BLUE_LIGHT) {
                            entityRow.titleText.setTypeface(Typeface.SANS_SERIF);
                        }
                    }
                    // Exposure data is set in order: card model, page info, item and 1-based
                    // position; then resetExpose runs, and a fresh ExposeRecord keyed by card
                    // cache key and package name is attached.
                    entityRow.exposeRoot.setQuickCardModel(quickSaasBean);
                    entityRow.exposeRoot.setPageInfo(exposePageName, exposeChannel, exposeSource);
                    entityRow.exposeRoot.setCardItemModel(info);
                    entityRow.exposeRoot.setExposedPosition(index + 1);
                    entityRow.exposeRoot.resetExpose();
                    entityRow.exposeRoot.setExposedAssistant(new ExposeRecord(quickSaasBean.getCardCacheKey(), info.getPackageName()));
                    // mutate gives this button its own drawable state, so tinting one row's
                    // background does not tint the drawable shared with other rows; the background
                    // must be a GradientDrawable for the cast.
                    GradientDrawable myGrad = (GradientDrawable) entityRow.buttonText.getBackground().mutate();
                    if (backgroundColor != 0) {
                        myGrad.setColor(backgroundColor);
                    }
                    if (textColor != 0) {
                        entityRow.buttonText.setTextColor(textColor);
                    }
                    // The holder is bound with the content index, not the adapter position, and
                    // the whole row becomes the click target that feeds onItemClick.
                    entityRow.bind(info, index);
                    entityRow.setClickView(entityRow.rootView);
                }
            }
            break;
            case TYPE_GAME_FIND: {
                GameFindViewHolder gameFind = (GameFindViewHolder) holder;
                // Same position-to-index mapping as for the entity row.
                int index = templateViews != null ? position - templateViews.size() : position;
                QuickSaasBean.ContentBean info = contentBeans.get(index);
                if (info != null) {
                    ((ThemeGlideImageView) gameFind.bannerImage).setImageUrl(info.getBannerUrl());
                    ((ThemeGlideImageView) gameFind.iconImage).setImageUrl(info.getIconUrl());
                    gameFind.titleText.setText(info.getName());
                    gameFind.playCountText.setText(info.getPlayCount() + QuickCardManager.getInstance().getContext().getResources().getString(StringIds.people_playing));
                    gameFind.descText.setText(info.getSimpleDesc());

                    // 按第一个模版的卡片配置设置按钮和标题样式
                    if (templateViews != null && templateViews.size() != 0) {
                        if (templateViews.get(0).getCardConfig().getBtnSize() != null) {
                            ViewGroup.LayoutParams layoutParams = gameFind.playButton.getLayoutParams();
                            layoutParams.width = DensityUtils.dipToPx(context, templateViews.get(0).getCardConfig().getBtnSize().x);
                            layoutParams.height = DensityUtils.dipToPx(context, templateViews.get(0).getCardConfig().getBtnSize().y);
                            gameFind.playButton.setLayoutParams(layoutParams);
                        }
                        if (!TextUtils.isEmpty(templateViews.get(0).getCardConfig().getBtnActionName())) {
                            gameFind.playButton.setText(templateViews.get(0).getCardConfig().getBtnActionName());
                        }
                        if (templateViews.get(0).getCardConfig().getCardCustomType() == CardCustomType.SAAS_TOMATO_LIGHT
                                || templateViews.get(0).getCardConfig().getCardCustomType() == CardCustomType.SAAS_BLUE_LIGHT) {
                            gameFind.titleText.setTypeface(Typeface.SANS_SERIF);
                        }
                    }
                    // The exposure root gets the card model, page info, item and 1-based position,
                    // then resetExpose.
                    gameFind.exposeRoot.setQuickCardModel(quickSaasBean);
                    gameFind.exposeRoot.setPageInfo(exposePageName, exposeChannel, exposeSource);
                    gameFind.exposeRoot.setCardItemModel(info);
                    gameFind.exposeRoot.setExposedPosition(index + 1);
                    gameFind.exposeRoot.resetExpose();
                    GradientDrawable myGrad = (GradientDrawable) gameFind.playButton.getBackground().mutate();
                    if (backgroundColor != 0) {
                        myGrad.setColor(backgroundColor);
                    }
                    if (textColor != 0) {
                        gameFind.playButton.setTextColor(textColor);
                    }
                    gameFind.bind(info, index);
                    gameFind.setClickView(gameFind.rootView);
                }
            }
            break;
            // The title shows only when the bean's showName is non-zero, its title is non-empty
            // and the config does not request the normal card header; then the template view is
            // moved into this holder.
            case TYPE_TEMPLATE: {
                TitleViewHolder titleView = (TitleViewHolder) holder;
                if (templateViews != null && templateViews.get(position) != null) {
                    // 模版布局加载
                    CombineTemplateSaasView templateView = templateViews.get(position);
                    String showName = templateView.getQuickSaasBean().getTitle();
                    boolean buildInName = templateView.getQuickSaasBean().getShowName() != 0;
                    if (!buildInName || TextUtils.isEmpty(showName) || templateView.getCardConfig().isShow_normal_card_header()) {
                        titleView.titleText.setVisibility(View.GONE);
                    } else {
                        titleView.titleText.setVisibility(View.VISIBLE);
                        titleView.titleText.setText(templateView.getQuickSaasBean().getTitle());
                    }

                    // Moves the template out of a previous container when that container holds
                    // more than one child, because a view that already has a parent cannot be
                    // added to another ViewGroup.
                    if (templateView.getParent() != null && ((LinearLayout) templateView.getParent()).getChildCount() > 1) {
                        ((LinearLayout) templateView.getParent()).removeView(templateView);
                    }
                    // Removes the template view this recycled holder showed before, so index 1 is
                    // free for the new one.
                    if (((ViewGroup) titleView.rootView).getChildCount() > 1) {
                        ((ViewGroup) titleView.rootView).removeViewAt(1);
                    }
                    CardTypeSaas cardType = templateView.getQuickSaasBean().getCardStyleUniqueId();
                    // Limitless-bottom styles get no bottom padding and other styles get
                    // multi_title_dis_bottom; in both cases only position 0 gets the top padding
                    // multi_title_dis_top.
                    if (CardTypeSaas.MULTI_LIMITLESS_BOTTOM.equals(cardType) || CardTypeSaas.MULTI_RANK_LIMITLESS_BOTTOM.equals(cardType)
                            || CardTypeSaas.MULTI_FIND_LIMITLESS_BOTTOM.equals(cardType)) {
                        titleView.rootView.setPadding(0, position == 0 ? context.getResources().getDimensionPixelSize(DimensionResourceIds.multi_title_dis_top) : 0, 0, 0);
                    } else {
                        titleView.rootView.setPadding(0, position == 0 ? context.getResources().getDimensionPixelSize(DimensionResourceIds.multi_title_dis_top) : 0, 0, context.getResources().getDimensionPixelSize(DimensionResourceIds.multi_title_dis_bottom));
                    }
                    ((ViewGroup) titleView.rootView).addView(templateView, 1);
                }
            }
            break;
            // Uses the same title rule as TYPE_TEMPLATE; it clears child 1 first and adds the
            // template only when the template has no parent or its parent holds at most one child,
            // and it sets no padding.
            case TYPE_TITLE: {
                TitleViewHolder titleView = (TitleViewHolder) holder;
                // 模版布局加载
                CombineTemplateSaasView templateView = templateViews.get(position);
                String showName = templateView.getQuickSaasBean().getTitle();
                boolean buildInName = templateView.getQuickSaasBean().getShowName() != 0;
                if (!buildInName || TextUtils.isEmpty(showName) || templateView.getCardConfig().isShow_normal_card_header()) {
                    titleView.titleText.setVisibility(View.GONE);
                } else {
                    titleView.titleText.setVisibility(View.VISIBLE);
                    titleView.titleText.setText(templateView.getQuickSaasBean().getTitle());
                }

                if (((ViewGroup) titleView.rootView).getChildCount() > 1) {
                    ((ViewGroup) titleView.rootView).removeViewAt(1);
                }
                if (templateView.getParent() == null || ((LinearLayout) templateView.getParent()).getChildCount() <= 1) {
                    ((ViewGroup) titleView.rootView).addView(templateView, 1);
                }
            }
            break;
            // The header bar is hidden unless showName is non-zero and the title is non-empty. The
            // icon is set to 15dp from the config's drawable, or else it uses the config's
            // resource id.
            case TYPE_HEADER:
                // 带标题栏头部的模版布局
                CardHeaderViewHolder headerView = (CardHeaderViewHolder) holder;
                if (templateViews != null && templateViews.get(position) != null) {
                    CombineTemplateSaasView combineTemplateSaasView = templateViews.get(position);
                    String title = combineTemplateSaasView.getQuickSaasBean().getTitle();
                    boolean isShowTitle = combineTemplateSaasView.getQuickSaasBean().getShowName() != 0;
                    if (!isShowTitle || TextUtils.isEmpty(title)) {
                        headerView.titleLayout.setVisibility(View.GONE);
                    } else {
                        headerView.titleLayout.setVisibility(View.VISIBLE);
                        headerView.titleText.setText(combineTemplateSaasView.getQuickSaasBean().getTitle());
                        if (combineTemplateSaasView.getCardConfig().getTitleIcon() != null) {
                            ViewGroup.LayoutParams subLayoutParams = headerView.titleIcon.getLayoutParams();
                            subLayoutParams.width = DensityUtils.dipToPx(context, 15);
                            subLayoutParams.height = DensityUtils.dipToPx(context, 15);
                            headerView.titleIcon.setLayoutParams(subLayoutParams);
                            headerView.titleIcon.setBackground(combineTemplateSaasView.getCardConfig().getTitleIcon());
                        } else {
                            headerView.titleIcon.setBackgroundResource(combineTemplateSaasView.getCardConfig().getTitleIconRes());
                        }
                        // The right text is styled and wired to onTitleRightClick for this
                        // template only when the config enables it.
                        if (combineTemplateSaasView.getCardConfig().isShowTitleRight()) {
                            headerView.rightText.setVisibility(combineTemplateSaasView.getCardConfig().isShowTitleRight() ? View.VISIBLE : View.GONE);
                            headerView.rightText.setTextColor(combineTemplateSaasView.getCardConfig().getTitleRightColor());
                            headerView.rightText.setText(combineTemplateSaasView.getCardConfig().getTitleRightTxt());
                            headerView.rightText.setOnClickListener(v -> onTitleRightClick(combineTemplateSaasView, v));
                        }
                    }
                    if (combineTemplateSaasView.getParent() != null && ((LinearLayout) combineTemplateSaasView.getParent()).getChildCount() > 1) {
                        ((LinearLayout) combineTemplateSaasView.getParent()).removeView(combineTemplateSaasView);
                    }
                    if (((ViewGroup) headerView.rootView).getChildCount() > 1) {
                        ((ViewGroup) headerView.rootView).removeViewAt(1);
                    }
                    CardTypeSaas cardStyleUniqueId = combineTemplateSaasView.getQuickSaasBean().getCardStyleUniqueId();
                    if (CardTypeSaas.MULTI_LIMITLESS_BOTTOM.equals(cardStyleUniqueId) || CardTypeSaas.MULTI_RANK_LIMITLESS_BOTTOM.equals(cardStyleUniqueId)
                            || CardTypeSaas.MULTI_FIND_LIMITLESS_BOTTOM.equals(cardStyleUniqueId)) {
                        // paddingTop works here as a flag: 1 for the rank and find limitless
                        // styles, 0 for plain limitless bottom. Worked cases: plain limitless at
                        // position 0 gets multi_title_dis_top, rank or find gets 1px at any
                        // position, and plain limitless elsewhere gets 0.
                        int paddingTop = (CardTypeSaas.MULTI_RANK_LIMITLESS_BOTTOM.equals(cardStyleUniqueId)
                                || CardTypeSaas.MULTI_FIND_LIMITLESS_BOTTOM.equals(cardStyleUniqueId)) ? 1 : 0;
                        headerView.rootView.setPadding(0, (position == 0 && paddingTop == 0) ? context.getResources().getDimensionPixelSize(DimensionResourceIds.multi_title_dis_top) : paddingTop != 0 ? 1 : 0, 0, 0);
                    } else {
                        // Other styles get top padding only at position 0 and always get the
                        // bottom padding.
                        headerView.rootView.setPadding(0, position == 0 ? context.getResources().getDimensionPixelSize(DimensionResourceIds.multi_title_dis_top) : 0, 0, context.getResources().getDimensionPixelSize(DimensionResourceIds.multi_title_dis_bottom));
                    }
                    ((ViewGroup) headerView.rootView).addView(combineTemplateSaasView, 1);
                }
                break;

            default:
                break;
        }
    }

    /**
     * MULTI_FIND_LIMITLESS_BOTTOM gives game-find rows and every other style gives entity rows.
     * Both arguments must be non-null, since the switch and getContent dereference them.
     */
    public void setCardData(QuickSaasBean saasBean, CardTypeSaas cardTypeSaas) {
        quickSaasBean = saasBean;
        switch (cardTypeSaas) {
            case MULTI_FIND_LIMITLESS_BOTTOM:
                itemViewType = TYPE_GAME_FIND;
                break;
            default:
                itemViewType = TYPE_ENTITY_ROW;
                break;
        }
        setContentBeans(quickSaasBean.getContent());
    }

    /**
     * Detaches the view only when its LinearLayout parent holds more than one child; it neither
     * changes templateViews nor notifies the adapter.
     */
    public void removeTemplateView(CombineTemplateSaasView view) {
        if (templateViews != null && view != null
                && view.getParent() != null && ((LinearLayout) view.getParent()).getChildCount() > 1) {
            ((LinearLayout) view.getParent()).removeView(view);
        }
    }

    public void setExposeParams(String exposePageName, String exposeChannel, String exposeSource) {
        this.exposePageName = exposePageName;
        this.exposeChannel = exposeChannel;
        this.exposeSource = exposeSource;
    }

    /**
     * Copies the caller's elements into the adapter's own list rather than keeping the caller's
     * list, then refreshes every item.
     */
    public void setTemplateViews(List<CombineTemplateSaasView> templateViews) {
        this.templateViews.clear();
        this.templateViews.addAll(templateViews);
        notifyDataSetChanged();
    }

    /**
     * Clears the exposure records for the current card key and empties the rows; nothing happens
     * before setCardData, because the key comes from quickSaasBean.
     */
    public void clearContent() {
        if (quickSaasBean != null) {
            ExposureManager.getInstance().clearExposed(quickSaasBean.getCardCacheKey());
            this.contentBeans.clear();
            notifyDataSetChanged();
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The header item goes away only once the container has no views left.
     */
    public void removeHeaderView(View view) {
        containerLayout.removeView(view);
        if (containerLayout.getChildCount() == 0) {
            hasHeaderView = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored and never clears existing rows; clearContent does that.
     * Registering the package names needs quickSaasBean, so setCardData must have stored a card
     * first.
     */
    public void setContentBeans(List<QuickSaasBean.ContentBean> contentBeans) {
        if (contentBeans == null || contentBeans.size() == 0) {
            return;
        }
        this.contentBeans.clear();
        // 每次设置数据时记录曝光缓存
        cacheContentBeans(contentBeans);
        this.contentBeans.addAll(contentBeans);
        notifyDataSetChanged();
    }

    /**
     * 按卡片缓存键记录各内容的包名
     */
    private void cacheContentBeans(List<QuickSaasBean.ContentBean> contentBeans) {
        // Every entry is keyed by the current card's cache key, so quickSaasBean must be non-null
        // here.
        if (contentBeans == null || contentBeans.size() == 0) {
            return;
        }
        for (QuickSaasBean.ContentBean contentBean : contentBeans) {
            ExposureManager.getInstance().addExposedPkg(quickSaasBean.getCardCacheKey(), contentBean.getPackageName());
        }
    }

    /**
     * Header (0 or 1) plus content rows plus templates. Example: header on, 2 templates and 5 rows
     * give 8 items, with positions 0-1 for templates, 2-6 for content and 7 for the header.
     */
    @Override
    public int getItemCount() {
        int count = hasHeaderView ? 1 : 0;
        if (contentBeans != null) {
            count += contentBeans.size();
        }
        if (templateViews != null) {
            count += templateViews.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order: the header claims the last position first, then template positions,
        // then content; a template whose config requests the normal card header becomes
        // TYPE_HEADER.
        if (hasHeaderView && position == getItemCount() - 1) {
            return TYPE_HEADER_VIEW;
        } else if (templateViews != null && position < templateViews.size()) {
            if (templateViews.get(position).getCardConfig().isShow_normal_card_header()) {
                return TYPE_HEADER;
            } else {
                return TYPE_TEMPLATE;
            }
        } else if (contentBeans != null) {
            // -1 means setCardData has not run, so rows default to entity rows.
            return itemViewType != -1 ? itemViewType : TYPE_ENTITY_ROW;
        }
        return super.getItemViewType(position);
    }
}
