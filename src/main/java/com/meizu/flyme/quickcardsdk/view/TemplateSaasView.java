/*
 * Base class for template-driven cards, whose parts are kept in a map under the keys header,
 * entity and footer. The nested ViewBuilder attaches to a view and shares or installs that view's
 * map. It makes each part with buildView from a header, footer or entity descriptor and stores the
 * parts with the set methods. build then adds the stored parts to the view in header, entity,
 * footer order. Building an entity records one creator per cell in the view's creator list.
 * Building a footer registers its item views in the holder, so setHolder has to come first for
 * that to happen. refreshCard reloads data through onUpdate, and the presenter is a CardPresenter
 * for the card's bean.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.card.cardholder.BaseHolder;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.presenter.CardPresenter;
import com.meizu.flyme.quickcardsdk.presenter.PresenterBase;
import com.meizu.flyme.quickcardsdk.models.CardButtonActionModel;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.CellBuilder;
import com.meizu.flyme.quickcardsdk.template.EntitySaasBuilder;
import com.meizu.flyme.quickcardsdk.template.TemplateSaasBuilder;
import com.meizu.flyme.quickcardsdk.template.TemplateSaasBuilderImpl;
import com.meizu.flyme.quickcardsdk.utils.StringUtils;
import com.meizu.flyme.quickcardsdk.utils.TextStyleHelper;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;
import com.meizu.flyme.quickcardsdk.view.factory.EntitySaasFactory;
import com.meizu.flyme.quickcardsdk.view.factory.ISaasFactory;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;
import com.meizu.flyme.quickcardsdk.widget.rclayout.RCLinearLayout;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.DrawableRes;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TemplateSaasView extends BaseSaasView {


    /**
     * Holds the parts under "header", "entity" and "footer". It stays null until setViewMap or
     * ViewBuilder(TemplateSaasView) installs a map, and until then the part getters return null.
     */
    private Map<String, View> buildMap;
    /**
     * When set before buildView, footer item text views and containers are appended to its lists.
     */
    private BaseHolder holder;
    /**
     * buildView appends one creator per entity cell, so repeated entity builds keep adding to this
     * list.
     */
    private List<ISaasCreator> creators = new ArrayList<>();

    public TemplateSaasView(Context context, AttributeSet attrs, QuickSaasBean quickSaasBean, CardConfig cardConfig) {
        super(context, attrs, quickSaasBean, cardConfig);
    }

    public TemplateSaasView(Context context, AttributeSet attrs, QuickSaasBean quickSaasBean, CardCustomType cardCustomType) {
        super(context, attrs, quickSaasBean, cardCustomType);
    }

    /**
     * A blank deep link does nothing; otherwise a request carrying the deep link and source
     * channel is launched with the given position.
     */
    public void openDeepLink(final Context context, final String deeplink, String source, int position) {
        if (!StringUtils.isBlank(deeplink)) {
            QuickAppRequest request = new QuickAppRequest.Builder()
                    .deepLink(deeplink)
                    .sourceChannel(source)
                    .build();
            QuickAppLauncher.launchWithDefaults(context, position, request);
        }
    }

    public Map<String, View> getBuildMap() {
        return buildMap;
    }

    public List<ISaasCreator> getCreators() {
        return creators;
    }

    /**
     * The entry stored under "entity" must be a LinearLayout, because setEntityView accepts any
     * View and this cast would otherwise fail.
     */
    public LinearLayout getEntity() {
        return buildMap != null ? (LinearLayout) buildMap.get("entity") : null;
    }

    public LinearLayout getFooter() {
        return buildMap != null ? (LinearLayout) buildMap.get("footer") : null;
    }

    public View getHeader() {
        return buildMap != null ? buildMap.get("header") : null;
    }

    public BaseHolder getHolder() {
        return holder;
    }

    /**
     * "Change batch": loads the card's data again.
     */
    public void refreshCard() {
        onUpdate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * The presenter is built from this card's quickSaasBean, so the bean should be set by the time
     * the base class asks for it.
     */
    @Override
    protected PresenterBase createPresenter() {
        return new CardPresenter(quickSaasBean);
    }


    public void setHolder(final BaseHolder holder) {
        this.holder = holder;
    }

    public void setViewMap(Map<String, View> viewMap) {
        this.buildMap = viewMap;
    }

    /**
     * Collects the header, entity and footer views in a map and attaches them to a target
     * TemplateSaasView.
     */
    public static class ViewBuilder {
        private Map<String, View> viewMap;
        TemplateSaasView view;

        /**
         * Creates a fresh map but leaves view null, so build returns null without adding anything.
         */
        public ViewBuilder() {
            if (null == viewMap) {
                viewMap = new ConcurrentHashMap<>();
            }
        }

        /**
         * Shares the other builder's map and view rather than copying them, so entries put through
         * either builder appear in both.
         */
        public ViewBuilder(ViewBuilder builder) {
            this.viewMap = builder.viewMap;
            this.view = builder.view;
        }

        /**
         * Reuses the view's own map, or creates one and installs it on the view, so parts stored
         * here are visible through getHeader, getEntity and getFooter.
         */
        public ViewBuilder(TemplateSaasView view) {
            this.view = view;
            viewMap = view.getBuildMap();
            if (viewMap == null) {
                viewMap = new ConcurrentHashMap<>();
                view.setViewMap(viewMap);
            }
        }


        /**
         * Makes one card part according to the descriptor's type: a header, a footer or an entity.
         * It returns null for any other type and whenever the chosen part has nothing to show.
         */
        public View buildView(final Context context,TemplateSaasBuilderImpl builder) {
            if (builder instanceof TemplateSaasBuilder.HeaderBuilder) {
                // Only these two custom types get a header; for any other type the method falls
                // through to the final return null.
                boolean isShowTitle = view.getCardConfig().getCardCustomType() == CardCustomType.SAAS_TOMATO_LIGHT ||
                        view.getCardConfig().getCardCustomType() == CardCustomType.SAAS_BLUE_LIGHT;
                // A showName of 0 suppresses the header whatever the style.
                if (view.getQuickSaasBean().getShowName() == 0) {
                    return null;
                }
                if (isShowTitle) {
                    // Inflated with the card as parent but not attached, so it gets matching
                    // layout params; build attaches it later.
                    View header = LayoutInflater.from(context).inflate(view.getCardConfig().getNormal_header_view(), view, false);
                    TextView tv_header_normal_title = (TextView) header.findViewById(ViewIds.tv_header_normal_title);
                    View view_header_normal_icon = header.findViewById(ViewIds.view_header_normal_icon);
                    // A drawable set in the config takes precedence over the icon resource id.
                    if (view.getCardConfig().getTitleIcon() != null) {
                        view_header_normal_icon.setBackground(view.getCardConfig().getTitleIcon());
                    } else {
                        view_header_normal_icon.setBackgroundResource(view.getCardConfig().getTitleIconRes());
                    }
                    tv_header_normal_title.setText(view.getQuickSaasBean().getTitle());
                    if (view.getCardConfig().isShowTitleRight()) {
                        TextView tv_header_normal_right = (TextView) header.findViewById(ViewIds.tv_header_normal_right);
                        // The first condition has already been checked, so this only hides the
                        // right-hand text for MULTI_RECENT cards. For example, a MULTI_RECENT card
                        // gets GONE and any other card gets VISIBLE.
                        int visibility = view.getCardConfig().isShowTitleRight() && view.getQuickSaasBean() != null &&
                                view.getQuickSaasBean().getCardStyleUniqueId() != CardTypeSaas.MULTI_RECENT ? VISIBLE : GONE;
                        tv_header_normal_right.setVisibility(visibility);

                        tv_header_normal_right.setTextColor(view.getCardConfig().getTitleRightColor());
                        tv_header_normal_right.setText(view.getCardConfig().getTitleRightTxt());
                        tv_header_normal_right.setOnClickListener(v -> {
                            // Type 0 reloads this card's data, type 1 launches with an empty
                            // request and the flag true, and any other value does nothing.
                            if (view.getCardConfig().getTitleRightType() == 0) {
                                view.refreshCard();
                            } else if (view.getCardConfig().getTitleRightType() == 1) {
                                QuickAppLauncher.launchWithFlag(context, new QuickAppRequest.Builder().build(), true);
                            }
                        });
                    }
                    return header;
                }
            } else if (builder instanceof TemplateSaasBuilder.FooterBuilder) {
                RCLinearLayout footer = new RCLinearLayout(context);
                footer.setLayoutParams(new LinearLayout.LayoutParams(view.getCardConfig().getCard_footer_width(), view.getCardConfig().getCard_footer_height()));
                footer.setOrientation(LinearLayout.HORIZONTAL);
                TemplateSaasBuilder.FooterBuilder footerBuilder = (TemplateSaasBuilder.FooterBuilder) builder;
                List<CardButtonActionModel> footerItems = footerBuilder.getFooterItems();
                // A null or empty item list gives no footer; the method then returns null.
                if (footerItems != null && !footerItems.isEmpty()) {
                    int count = footerItems.size();
                    int index = 0;
                    for (CardButtonActionModel actionModel : footerBuilder.getFooterItems()) {
                        RelativeLayout item = (RelativeLayout) LayoutInflater.from(context).inflate(view.getCardConfig().getFooter_item_view(), footer, false);
                        TextView tv_footer_item = (TextView) item.findViewById(ViewIds.tv_footer_item);
                        LinearLayout ll_footer_item = (LinearLayout) item.findViewById(ViewIds.ll_footer_container);
                        // The holder must be set before this call, or these views are not
                        // registered.
                        if (view.getHolder() != null) {
                            view.getHolder().footer_tv_options.add(tv_footer_item);
                            view.getHolder().footer_items.add(ll_footer_item);
                        }
                        // Width 0 with weight 1 makes the items share the footer width equally;
                        // with 3 items, each gets one third.
                        item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                        TextStyleHelper.setFormattedText(tv_footer_item, actionModel.getActionName());
                        ll_footer_item.setOnClickListener(new ActionButtonClickListener(this, context, actionModel));
                        footer.addView(item);
                        // Hides the divider on the last item only. With a single item, index 0 is
                        // also count - 1. With 3 items, the dividers after items 0 and 1 stay and
                        // the one after item 2 is hidden.
                        if (count == 1 || index == count - 1)
                            item.findViewById(ViewIds.divide_column_line).setVisibility(GONE);
                        ll_footer_item.setBackground(context.getDrawable(DrawableRes.button_click_no_radius_bg));
                        index++;
                    }
                    setFooterRound(context, footer);
                    return footer;
                }

            } else if (builder instanceof EntitySaasBuilder) {
                // Each cell gets its own creator made from the card's bean, and the creator is
                // recorded in the view before its cell view is added, in list order.
                ISaasFactory factory = EntitySaasFactory.getInstance();
                RCLinearLayout entity = new RCLinearLayout(context);
                entity.setLayoutParams(new LinearLayout.LayoutParams(view.getCardConfig().getCard_entity_width(), view.getCardConfig().getCard_entity_height()));
                entity.setOrientation(LinearLayout.VERTICAL);
                entity.setBackgroundColor(Color.TRANSPARENT);
                setEntityRound(context, entity);
                List<CellBuilder> entityItems = ((EntitySaasBuilder) builder).getEntityItems();
                // With a null cell list, an empty but styled entity container is still returned.
                if (entityItems != null) {
                    for (CellBuilder cellBuilder : entityItems) {
                        ISaasCreator saasCreator = factory.createCreator(view.getQuickSaasBean());
                        view.getCreators().add(saasCreator);
                        entity.addView(saasCreator.createEntityView(context, cellBuilder, entity, view));
                    }
                }
                return entity;
            }
            return null;
        }

        /**
         * A null argument is ignored, so an existing entry is kept; otherwise it replaces the
         * current entity.
         */
        public ViewBuilder setEntityView(View entity) {
            if (entity != null) {
                viewMap.put("entity", entity);
            }
            return this;
        }

        /**
         * Returns null when no target view is set. Each stored part is added only while it has no
         * parent, so calling build again does not re-add parts that are already attached.
         */
        public TemplateSaasView build(Context context) {
            if (view != null) {
                view.setOrientation(LinearLayout.VERTICAL);
                view.setGravity(Gravity.CENTER);
                if (viewMap.get("header") != null && viewMap.get("header").getParent() == null) {
                    view.addView(viewMap.get("header"));
                }
                if (viewMap.get("entity") != null && viewMap.get("entity").getParent() == null) {
                    view.addView(viewMap.get("entity"));
                    // The split line goes inside the entity, and only when a footer exists and the
                    // config line is not -1. Because this sits inside the parent check, the line
                    // is added only when the entity is first attached.
                    if (viewMap.get("footer") != null && view.getCardConfig().getEntity_footer_split_line() != -1) {
                        View line = LayoutInflater.from(context).inflate(view.getCardConfig().getEntity_footer_split_line(), view, false);
                        ((LinearLayout) viewMap.get("entity")).addView(line);
                    }
                }
                if (viewMap.get("footer") != null && viewMap.get("footer").getParent() == null) {
                    view.addView(viewMap.get("footer"));
                }

            }

            return view;
        }

        /**
         * For SAAS_RED, rounds only the top two corners by 6 and removes the background.
         * SAAS_DEFAULT turns rounding off, and other types are left as created.
         */
        private void setEntityRound(Context context, RCLinearLayout entity) {
            switch (view.getCardConfig().getCardCustomType()) {
                case SAAS_RED:
                    entity.setRound(true);
                    entity.setClipBackground(false);
                    entity.setBackground(null);
                    entity.setTopLeftRadius(6);
                    entity.setTopRightRadius(6);
                    break;
                case SAAS_DEFAULT:
                    entity.setRound(false);
                default:
                    break;
            }
        }

        /**
         * Pairs with setEntityRound. For SAAS_RED, the footer rounds its bottom corners by 6 and
         * gets the footer drawable with clipping, so entity and footer together read as one card
         * rounded at top and bottom. SAAS_DEFAULT takes its bottom radius from a dimension
         * resource and clears the background. Other types are left unchanged.
         */
        private void setFooterRound(Context context, RCLinearLayout footer) {
            switch (view.getCardConfig().getCardCustomType()) {
                case SAAS_RED:
                    footer.setRound(true);
                    footer.setClipBackground(true);
                    footer.setBackground(context.getDrawable(DrawableRes.footer_calendar_bg));
                    footer.setBottomLeftRadius(6);
                    footer.setBottomRightRadius(6);
                    break;
                case SAAS_DEFAULT:
                    footer.setRound(true);
                    footer.setClipBackground(false);
                    footer.setBackground(null);
                    footer.setBottomLeftRadius(context.getResources().getDimensionPixelSize(DimensionResourceIds.template_container_bg_radius));
                    footer.setBottomRightRadius(context.getResources().getDimensionPixelSize(DimensionResourceIds.template_container_bg_radius));
                    break;
                default:
                    break;
            }
        }

        /**
         * A null footer is ignored; otherwise it replaces the stored footer.
         */
        public ViewBuilder setFooterView(View footer) {
            if (footer != null) {
                viewMap.put("footer", footer);
            }
            return this;
        }

        /**
         * A null header is ignored; otherwise it replaces the stored header.
         */
        public ViewBuilder setHeaderView(View header) {
            if (header != null) {
                viewMap.put("header", header);
            }
            return this;
        }
    }


}
