/*
 * Builds a single row item for the "row_news" type from a row cell builder, binds its icon, texts
 * and action button, and wires click and exposure handling. createEntityView copies the builder's
 * values into fields. It then calls initView to find views and apply the card config's button size
 * and typeface, refreshView to bind the fields, and initListener to attach handlers. updateView
 * reuses an existing row child of the template's entity layout, reloads the fields from the card
 * content and binds again. mIndex, the 0-based position of the row within the card content, picks
 * the exposure model and gives the 1-based reported position.
 */
package com.meizu.flyme.quickcardsdk.view.entity.creator.basic;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.CellBuilder;
import com.meizu.flyme.quickcardsdk.template.EntitySaasBuilder;
import com.meizu.flyme.quickcardsdk.utils.DensityUtils;
import com.meizu.flyme.quickcardsdk.utils.TextStyleHelper;
import com.meizu.flyme.quickcardsdk.utils.launch.PackageKeyBuilder;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.expose.RecyclerScrollListener;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class RowSaasCreator extends BasicSaasCreator {

    private ImageView mImg_entry_row_icon;
    private TextView mTv_entry_row_tittle;
    private TextView mTv_entry_row_message;
    private TextView mTv_entry_row_message2;
    private TextView mTv_item_row_btn;

    private Context mContext;
    private View mRowItemView;

    private String mType;
    private String mActionUrl;
    private String mImage;
    private String mTitle;
    private String mPlayerNum;
    private String mDescription;
    private String mBtnName;

    private TemplateSaasView mContainer;
    private int mIndex;
    /**
     * Minimum platform version from the builder, passed on when opening the deep link.
     */
    int miniPlatformVersion;

    /**
     * Working copy of the card content, refilled by displayCardImage and updateView before
     * indexing.
     */
    List<QuickSaasBean.ContentBean> cardItemList = new ArrayList<>();

    public RowSaasCreator(String type) {
        this.mType = type;
    }

    @Override
    public View createEntityView(Context context, CellBuilder cellBuilder, ViewGroup parent, TemplateSaasView container) {
        mContext = context;
        this.mContainer = container;
        // Only "row_news" inflates a view; any other type returns null before views are looked up
        // or listeners set.
        if (mType.equals("row_news")) {
            mRowItemView = LayoutInflater.from(context).inflate(IdRes.multi_row_item_limitless_layout, parent, false);
            EntitySaasBuilder.RowItemBuilder rowItemBuilder = (EntitySaasBuilder.RowItemBuilder) cellBuilder;
            mTitle = rowItemBuilder.getTitle();
            mDescription = rowItemBuilder.getDescription();
            mImage = rowItemBuilder.getImage();
            mActionUrl = rowItemBuilder.getActionUrl();
            // The builder's second description is shown as the player count in the first message
            // line.
            mPlayerNum = rowItemBuilder.getDescription2();
            mBtnName = rowItemBuilder.getBtnName();
            miniPlatformVersion = rowItemBuilder.getMinPlatformVersion();
            mIndex = rowItemBuilder.getIndex();
        } else {
            return null;
        }
        // initView must come first, because refreshView and initListener use the views it finds.
        initView(context);
        refreshView();
        initListener();
        return mRowItemView;
    }

    @Override
    public void destroyView() {
        if (mRowItemView != null) {
            mRowItemView.setOnClickListener(null);
        }
        // Removing the click and scroll listeners drops their references back to this creator.
        if (mRowItemView instanceof ExposableCardView) {
            ((ExposableCardView) mRowItemView).setRecyclerScrollListener(null);
        }
        super.destroyView();
    }

    @Override
    public void displayCardImage(QuickSaasBean cardBean, TemplateSaasView templateSaasView, int cellIndex) {
        cardItemList.clear();
        cardItemList.addAll(cardBean.getContent());
        // cellIndex picks the content bean whose icon is loaded; the rest of the row is untouched.
        QuickSaasBean.ContentBean itemBean = cardItemList.get(cellIndex);
        ((ThemeGlideImageView) mImg_entry_row_icon).setImageUrl(itemBean.getIconUrl());
    }

    @Override
    public void recycleCardImage(TemplateSaasView templateSaasView) {
        mImg_entry_row_icon.setImageDrawable(null);
    }

    private void initView(Context context) {
        mImg_entry_row_icon = (ImageView) mRowItemView.findViewById(ViewIds.img_entity_row_icon);
        mTv_entry_row_tittle = (TextView) mRowItemView.findViewById(ViewIds.tv_entity_row_tittle);
        mTv_entry_row_message = (TextView) mRowItemView.findViewById(ViewIds.tv_entity_row_message);
        mTv_entry_row_message2 = (TextView) mRowItemView.findViewById(ViewIds.tv_entity_row_message2);
        mTv_item_row_btn = (TextView) mRowItemView.findViewById(ViewIds.tv_item_row_btn);
        // When the card config gives a button size, it is in dp and is converted to pixels for
        // width and height.
        if (mContainer.getCardConfig().getBtnSize() != null) {
            ViewGroup.LayoutParams params = mTv_item_row_btn.getLayoutParams();
            params.width = DensityUtils.dpToPx(context, mContainer.getCardConfig().getBtnSize().x);
            params.height = DensityUtils.dpToPx(context, mContainer.getCardConfig().getBtnSize().y);
            mTv_item_row_btn.setLayoutParams(params);
        }
        // Only the two light custom types switch the title to a sans-serif typeface.
        if (mContainer.getCardConfig().getCardCustomType() == CardCustomType.SAAS_BLUE_LIGHT ||
                mContainer.getCardConfig().getCardCustomType() == CardCustomType.SAAS_TOMATO_LIGHT) {
            mTv_entry_row_tittle.setTypeface(Typeface.SANS_SERIF);
        }
    }

    private void loadData() {

    }

    private void refreshView() {

        // 加载图片
        ((ThemeGlideImageView) mImg_entry_row_icon).setImageUrl(mImage);
        // 应用名称
        mTv_entry_row_tittle.setText(mTitle);
        // 配置信息/应用描述
        if (mType.equals("row_left") || mType.equals("row_right")) {
            // For these types, TextStyleHelper fills both message views from the one description.
            TextStyleHelper.setTitleAndDescription(mTv_entry_row_message, mTv_entry_row_message2, mDescription);
        } else if (mType.equals("row_news")) {
            mTv_entry_row_message.setText(mPlayerNum);
            mTv_entry_row_message2.setText(mDescription);
            if (mTv_item_row_btn != null) {
                ((GradientDrawable) mTv_item_row_btn.getBackground().mutate()).setColor(mContainer.getCardConfig().getBg_btn_color());
                mTv_item_row_btn.setTextColor(mContainer.getCardConfig().getTxt_btn_color());
                // An empty button name keeps the text from the layout.
                if (!TextUtils.isEmpty(mBtnName)) {
                    mTv_item_row_btn.setText(mBtnName);
                }
            }
        }
        if (mRowItemView instanceof ExposableCardView) {
            ExposableCardView exposedView = (ExposableCardView) mRowItemView;
            exposedView.setQuickCardModel(mContainer.getQuickSaasBean());
            // The item model comes from the container's bean at mIndex, not from cardItemList.
            exposedView.setCardItemModel(mContainer.getQuickSaasBean().getContent().get(mIndex));
            exposedView.setPageInfo(mContainer.getPageType(), mContainer.getTabId(), mContainer.getCenterId());
            // Positions are 1-based: the first row, mIndex 0, reports position 1, the same value
            // sent on click.
            exposedView.setExposedPosition(mIndex + 1);
            exposedView.resetExpose();
        }
    }


    private void initListener() {
        // The click opens the action URL with a key built from the game center name and tab id,
        // then reports the click.
        mRowItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContainer.openDeepLink(mContext,
                        mActionUrl,
                        PackageKeyBuilder.buildKey(mContext, new String[]{QuickCardManager.getInstance().getGameCenterName(), mContainer.getTabId()}), miniPlatformVersion);
                UsageStatsReporter.getInstance().reportGameIconClick(mContainer.getQuickSaasBean(), mContainer.getQuickSaasBean().getContent().get(mIndex),
                        mContainer.getPageType(), mContainer.getTabId(), mContainer.getCenterId(), mIndex + 1);
            }
        });
        if (mRowItemView instanceof ExposableCardView) {
            final ExposableCardView exposedView = (ExposableCardView) mRowItemView;
            exposedView.setRecyclerScrollListener(new RecyclerScrollListener() {

                @Override
                public void onVisibilityChanged(int visibility) {
                    // expose() runs only when the checker finds the view visible vertically.
                    if (ExposeChecker.getInstance().exposeViewVertical(exposedView)) {
                        exposedView.expose();
                    }
                }
            });
        }
    }

    @Override
    public void updateView(QuickSaasBean cardBean, TemplateSaasView templateSaasView, int cellItemPosition) {
        LinearLayout cellView = templateSaasView.getEntity();
        cardItemList.clear();
        cardItemList.addAll(cardBean.getContent());
        // The row to rebind is the entity layout's child at cellItemPosition; if there is none,
        // nothing changes.
        mRowItemView = cellView.getChildAt(cellItemPosition);
        if (mRowItemView == null) {
            return;
        }

        // mIndex is left unchanged, so the exposure model and reported position still come from
        // the index set at creation.
        QuickSaasBean.ContentBean itemBean = cardItemList.get(cellItemPosition);
        mTitle = itemBean.getName();
        mDescription = itemBean.getSimpleDesc();
        mImage = itemBean.getIconUrl();
        // Builds the same deep-link scheme that ColumnSaasCreator uses, from the package name.
        mActionUrl = "uphap://upgame/" + itemBean.getPackageName();
        // The play count is joined directly to a localized suffix string. The button name and
        // platform version keep their values from creation.
        mPlayerNum = itemBean.getPlayCount() +
                QuickCardManager.getInstance().getContext().getResources().getString(StringIds.people_playing);
        refreshView();
        initListener();
    }

    @Override
    public void exposedView() {
        // Runs the vertical visibility check without calling expose() itself.
        if (mRowItemView == null) {
            return;
        }
        if (mRowItemView instanceof Exposable) {
            ExposeChecker.getInstance().exposeViewVertical((Exposable) mRowItemView);
        }
    }
}
