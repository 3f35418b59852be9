/*
 * Builds a horizontal strip of equal-width game items from a column cell builder and binds each
 * item to its content bean. Only the "column_well" type inflates item views; each item gets a
 * ColumnHolder, kept in mColumnHolders at the same index as its bean in mItemList. Each holder's
 * root view gets a click handler that opens the game's deep link and reports the click. When the
 * root is an ExposableCardView, it also gets exposure data and a scroll listener that exposes it.
 * updateView, displayCardImage, recycleCardImage, exposedView and destroyView all walk the same
 * holder list. loadFailure detaches the strip and tells the card listener when the parent is left
 * empty.
 */
package com.meizu.flyme.quickcardsdk.view.entity.creator.basic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.CellBuilder;
import com.meizu.flyme.quickcardsdk.template.EntitySaasBuilder;
import com.meizu.flyme.quickcardsdk.utils.ColorUtils;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.launch.PackageKeyBuilder;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.RecyclerScrollListener;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.DimensionResourceIds;
import com.meizu.minigame.sdk.DrawableRes;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ColumnSaasCreator extends BasicSaasCreator {

    private Context mContext;
    private LinearLayout mLayoutContainer;
    private List<QuickSaasBean.ContentBean> mItemList;
    /**
     * One holder per inflated item, appended in item order, so holder i always belongs to
     * mItemList entry i.
     */
    private List<ColumnHolder> mColumnHolders;
    private String mType;

    private TemplateSaasView mContainer;
    /**
     * 0-based index of this strip within the card, taken from the builder; it feeds the 1-based
     * exposure and click position.
     */
    private int columnPosition;

    public ColumnSaasCreator(String type) {
        this.mType = type;
    }

    @Override
    public View createEntityView(Context context, CellBuilder cellBuilder, ViewGroup parent, TemplateSaasView container) {
        this.mContext = context;
        this.mContainer = container;
        mLayoutContainer = new LinearLayout(context);

        // The container height depends on the type, and only the well layout gets horizontal
        // padding; an unknown type keeps the default layout params.
        if (mType.equals("column_square")) {
            mLayoutContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(DimensionResourceIds.entity_column_container_square_height)
            ));
        } else if (mType.equals("column_rectangle")) {
            mLayoutContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(DimensionResourceIds.entity_column_container_rectangle_height)
            ));
        } else if (mType.equals("column_well")) {
            mLayoutContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(DimensionResourceIds.entity_column_container_well_height)
            ));
            // Side padding of 16dp is converted to pixels for this display's density.
            int paddingSide = DensityUtils.dpToPx(context, 16.0F);
            mLayoutContainer.setPadding(paddingSide, 0, paddingSide, 0);
        }

        mLayoutContainer.setGravity(Gravity.CENTER);
        mLayoutContainer.setOrientation(LinearLayout.HORIZONTAL);

        // The cast requires a ColumnItemBuilder; any other builder throws ClassCastException here.
        EntitySaasBuilder.ColumnItemBuilder columnItemBuilder = (EntitySaasBuilder.ColumnItemBuilder) cellBuilder;
        mItemList = columnItemBuilder.getColumnItems();
        columnPosition = columnItemBuilder.getColumnPosition();
        mColumnHolders = new ArrayList<>();
        // For column_square, column_rectangle or any other type, the method returns null as soon
        // as the list has an item. With an empty list it returns the empty container.
        for (int i = 0; i < mItemList.size(); i++) {
            View columnItemView;
            if (mType.equals("column_square")) {
                return null;
            } else if (mType.equals("column_rectangle")) {
                return null;
            } else if (mType.equals("column_well")) {
                // Inflating with attachToRoot false only resolves layout params against the
                // container; the view is added explicitly after binding.
                columnItemView = LayoutInflater.from(context).inflate(IdRes.multi_column_well_item_view, mLayoutContainer, false);
            } else {
                return null;
            }
            // initView must run first, because refreshView and initListener look up the holder at
            // index i, which initView has just appended.
            initView(columnItemView);
            refreshView(i);
            initListener(i);
            mLayoutContainer.addView(columnItemView);
        }
        return mLayoutContainer;
    }

    private void initView(View columnItemView) {
        ImageView imgEntityColumnIcon = (ImageView) columnItemView.findViewById(ViewIds.img_entity_column_icon);
        TextView tvEntityColumnTitle = (TextView) columnItemView.findViewById(ViewIds.tv_entity_column_title);
        TextView tvEntityColumnMessage = (TextView) columnItemView.findViewById(ViewIds.tv_entity_column_message);
        View viewWellCover = columnItemView.findViewById(ViewIds.view_well_cover_bg);
        ColumnHolder columnHolder = new ColumnHolder(columnItemView, imgEntityColumnIcon,
                tvEntityColumnTitle, tvEntityColumnMessage, viewWellCover);
        // Zero width with weight 1 makes every item share the row equally, so three items each
        // take a third of the width.
        columnItemView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        mColumnHolders.add(columnHolder);
    }

    private void refreshView(int position) {
        // Guards against indexes with no holder, for example when updateView brings more beans
        // than were inflated.
        if (mColumnHolders == null || mColumnHolders.size() <= position) {
            return;
        }
        ColumnHolder holder = mColumnHolders.get(position);
        QuickSaasBean.ContentBean contentBean = mItemList.get(position);
        // Well items use the gg URL and short description, while other types use the icon URL and
        // full description.
        if (mType.equals("column_well")) {
            ((ThemeGlideImageView) holder.entity_img_icon).setImageUrl(contentBean.getGgUrl());
            holder.entity_tv_message.setText(contentBean.getSimpleDescShort());
            // With no colour given, the cover keeps the background from its layout.
            if (!TextUtils.isEmpty(contentBean.getImageColour())) {
                int imageColour = ColorUtils.parseColor(contentBean.getImageColour());
                Drawable[] drawables = new Drawable[2];
                drawables[0] = QuickCardManager.getInstance().getContext().getResources().getDrawable(DrawableRes.container_well_cover_1);
                // In the LayerDrawable, index 0 is drawn first, and index 1 is drawn on top of it.
                drawables[1] = QuickCardManager.getInstance().getContext().getResources().getDrawable(DrawableRes.container_well_cover_2);
                // Only the top layer is tinted, with the colour blended towards white.
                drawables[1].setColorFilter(ColorUtils.blendColor(0.8F, imageColour, Color.WHITE), PorterDuff.Mode.SRC);
                LayerDrawable layerDrawable = new LayerDrawable(drawables);
                holder.entity_v_cover.setBackground(layerDrawable);
            }
        } else {
            ((ThemeGlideImageView) holder.entity_img_icon).setImageUrl(contentBean.getIconUrl());
            holder.entity_tv_message.setText(contentBean.getSimpleDesc());
        }
        holder.entity_tv_tittle.setText(contentBean.getName());

        if (holder.entity_container == null) {
            return;
        }
        if (holder.entity_container instanceof ExposableCardView) {
            ExposableCardView exposedView = (ExposableCardView) holder.entity_container;

            // Exposure data comes from the container's card bean and page info, plus this item's
            // bean.
            exposedView.setQuickCardModel(mContainer.getQuickSaasBean());
            exposedView.setPageInfo(mContainer.getPageType(), mContainer.getTabId(), mContainer.getCenterId());
            exposedView.setCardItemModel(mItemList.get(position));
            // The reported position is 1-based over the whole card; columnPosition is the 0-based
            // strip index. Example: columnPosition 1 and position 1 give 1*3+1+1 = 5. It must match
            // the index reported on click.
            exposedView.setExposedPosition(columnPosition * 3 + position + 1);
            exposedView.resetExpose();
        }
    }

    private void initListener(final int position) {
        if (mColumnHolders == null || mColumnHolders.size() <= position) {
            return;
        }
        ColumnHolder holder = mColumnHolders.get(position);
        final QuickSaasBean.ContentBean contentBean = mItemList.get(position);
        if (holder.entity_container == null) {
            return;
        }
        // setOnClickListener replaces any earlier listener, so calling this again from updateView
        // does not stack handlers.
        holder.entity_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes -1 as the last argument, where RowSaasCreator passes the row's minimum
                // platform version.
                mContainer.openDeepLink(mContext, "uphap://upgame/" + contentBean.getPackageName(),
                        PackageKeyBuilder.buildKey(mContext, new String[]{QuickCardManager.getInstance().getGameCenterName(), mContainer.getTabId()}), -1);
                // Reports the same 1-based position that refreshView set as the exposed position,
                // so clicks and exposures line up.
                UsageStatsReporter.getInstance().reportGameIconClick(mContainer.getQuickSaasBean(),
                        contentBean,
                        mContainer.getPageType(), mContainer.getTabId(), mContainer.getCenterId(),
                        columnPosition * 3 + position + 1);
            }
        });
        if (holder.entity_container instanceof ExposableCardView) {
            final ExposableCardView exposedView = (ExposableCardView) holder.entity_container;
            exposedView.setRecyclerScrollListener(new RecyclerScrollListener() {

                @Override
                public void onVisibilityChanged(int visibility) {
                    // 曝光
                    if (ExposeChecker.getInstance().exposeViewVertical(exposedView)) {
                        exposedView.expose();
                    }
                }
            });
        }
    }

    @Override
    public void destroyView() {
        // Clearing the listeners drops the anonymous inner classes, which hold references to this
        // creator, from the views.
        if (mColumnHolders != null) {
            for (ColumnHolder holder : mColumnHolders) {
                if (holder.entity_container != null) {
                    holder.entity_container.setOnClickListener(null);
                }
                if (holder.entity_container instanceof ExposableCardView) {
                    ((ExposableCardView) holder.entity_container).setRecyclerScrollListener(null);
                }
            }
        }
        super.destroyView();
    }

    @Override
    public void displayCardImage(QuickSaasBean cardBean, TemplateSaasView templateSaasView, int cellIndex) {
        // Pairs the i-th content bean with the i-th holder and reloads only the icon image.
        List<QuickSaasBean.ContentBean> contentBeans = cardBean.getContent();
        for (int i = 0; i < contentBeans.size(); i++) {
            ColumnHolder holder = mColumnHolders.get(i);
            QuickSaasBean.ContentBean itemBean = contentBeans.get(i);
            ((ThemeGlideImageView) holder.entity_img_icon).setImageUrl(itemBean.getIconUrl());
        }
    }

    @Override
    public void recycleCardImage(TemplateSaasView templateSaasView) {
        // Releases the icon drawables; displayCardImage loads them again.
        for (ColumnHolder columnHolder : mColumnHolders) {
            columnHolder.entity_img_icon.setImageDrawable(null);
        }
    }

    @Override
    public void updateView(QuickSaasBean cardBean, TemplateSaasView templateSaasView, int cellItemPosition) {
        // The new bean list replaces the old one, and the existing holders are rebound in place
        // without inflating views.
        mItemList = cardBean.getContent();
        for (int i = 0; i < mItemList.size(); i++) {
            refreshView(i);
            initListener(i);
        }
    }

    @Override
    public void exposedView() {
        // Runs the vertical check for each exposable item; unlike the scroll listener, it does not
        // call expose() here.
        for (ColumnHolder holder : mColumnHolders) {
            if (holder.entity_container instanceof Exposable) {
                ExposeChecker.getInstance().exposeViewVertical((Exposable) holder.entity_container);
            }
        }
    }

    @Override
    public void loadFailure(TemplateSaasView combineTemplateView) {
        // Removes this strip from its parent. If that leaves the parent with no children, the
        // whole combine view is reported as hidden.
        ViewGroup parent = (ViewGroup) mLayoutContainer.getParent();
        if (parent != null) {
            parent.removeView(mLayoutContainer);
            if (parent.getChildCount() == 0) {
                if (combineTemplateView.getICardListener() != null) {
                    // The cast requires the passed view to be a CombineTemplateSaasView.
                    combineTemplateView.getICardListener().onCombineViewHidden(((CombineTemplateSaasView) combineTemplateView));
                }
            }
        }
    }

    /**
     * Caches the views found in one inflated item so that rebinding avoids repeated findViewById
     * calls.
     */
    private static class ColumnHolder {
        private View entity_container;

        private ImageView entity_img_icon;
        private TextView entity_tv_tittle;
        private TextView entity_tv_message;
        private View entity_v_cover;

        private ColumnHolder(View entityContainer, ImageView imgEntityColumnIcon, TextView tvEntityColumnTitle,
                             TextView tvEntityColumnMessage, View vwWellCover) {
            this.entity_container = entityContainer;
            this.entity_img_icon = imgEntityColumnIcon;
            this.entity_tv_tittle = tvEntityColumnTitle;
            this.entity_tv_message = tvEntityColumnMessage;
            this.entity_v_cover = vwWellCover;
        }
    }

    private void loadData(int position) {

    }
}
