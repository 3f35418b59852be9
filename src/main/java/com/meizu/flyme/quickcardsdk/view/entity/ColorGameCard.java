/*
 * Fills a single-game card from the first content item of the SaaS bean: name, short description,
 * play count, icon, and an optional button label from the template's card config. prepareContent
 * picks the item, bindData writes it into the views found by findViews and hands it to the
 * exposable wrapper at position 1, and bindListeners wires the background click and scroll-driven
 * exposure. refreshView reruns those three steps in that order, and destroyView detaches the
 * listeners before the base teardown.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.List;

public class ColorGameCard extends BaseEntitySaasCreator {
    private View colorBgView;
    private TextView playButtonView;
    private TextView titleView;
    private TextView descView;
    private TextView playCountView;
    private ImageView iconView;
    private ImageView smallIconOne;
    private ImageView smallIconTwo;
    private ImageView smallIconThree;

    /**
     * Set only by prepareContent, so it stays null until a non-empty content list arrives; a later
     * null or empty list leaves the previous item in place.
     */
    QuickSaasBean.ContentBean contentBean;

    @Override
    protected void bindListeners() {
        colorBgView.setOnClickListener(new GameAppLaunchClickListener(this));

        // Exposure tracking applies only when the inflated entity view is an ExposableCardView;
        // other layouts get just the click listener.
        if (entityView instanceof ExposableCardView) {
            final ExposableCardView exposableCardView = (ExposableCardView) entityView;
            exposableCardView.setRecyclerScrollListener(new GameOverExposeListener(this,exposableCardView));
        }
    }

    @Override
    protected void prepareContent() {
        List<QuickSaasBean.ContentBean> contents = bean.getContent();
        // Only index 0 is used, so a list of three games still shows just the first one.
        if (contents != null && contents.size() > 0) {
            contentBean = contents.get(0);
        }
    }

    @Override
    protected void findViews(View view) {
        colorBgView = view.findViewById(ViewIds.view_game_color_bg);
        playButtonView = view.findViewById(ViewIds.tv_game_play_color_btn);
        titleView = view.findViewById(ViewIds.tv_multi_game_color_title);
        descView = view.findViewById(ViewIds.tv_multi_color_des);
        playCountView = view.findViewById(ViewIds.tv_multi_color_play_num);
        iconView = view.findViewById(ViewIds.img_game_color_icon);
        smallIconOne = view.findViewById(ViewIds.img_multi_color_small_one);
        smallIconTwo = view.findViewById(ViewIds.img_multi_color_small_two);
        smallIconThree = view.findViewById(ViewIds.img_multi_color_small_three);
    }

    @Override
    protected void bindData() {
        if (contentBean != null) {

            titleView.setText(contentBean.getName());
            descView.setText(contentBean.getSimpleDesc());
            // The count and the localized suffix are joined with no separator, so a play count of
            // 120 becomes "120" followed directly by the resource string.
            playCountView.setText(contentBean.getPlayCount() + QuickCardManager.getInstance().getContext().getResources().getString(StringIds.people_playing));
            // The layout's own button text stays unless the config supplies a non-empty name.
            if(!TextUtils.isEmpty(templateView.getCardConfig().getBtnActionName())){
                playButtonView.setText(templateView.getCardConfig().getBtnActionName());
            }
            ((ThemeGlideImageView) iconView).setImageUrl(contentBean.getIconUrl());
        }

        // This runs even when contentBean is null, so the exposable view can receive a null item
        // model; resetExpose lets the same item be reported again after a rebind.
        if (entityView instanceof ExposableCardView) {
            final ExposableCardView exposableCardView = (ExposableCardView) entityView;
            exposableCardView.setQuickCardModel(bean);
            exposableCardView.setCardItemModel(contentBean);
            exposableCardView.setExposedPosition(1);
            exposableCardView.resetExpose();
        }
    }

    @Override
    protected void refreshView() {
        // Rebinding happens only while this card's view is the container's first child.
        // prepareContent must run before bindData, which reads contentBean.
        if(entityContainer != null && entityContainer.getChildAt(0) == entityView) {
            prepareContent();
            bindData();
            bindListeners();
        }
    }

    @Override
    public void destroyView() {
        // The null checks cover a destroyView call made before findViews ran.
        if (colorBgView != null) {
            colorBgView.setOnClickListener(null);
        }
        if (entityView instanceof ExposableCardView) {
            final ExposableCardView exposableCardView = (ExposableCardView) entityView;
            exposableCardView.setRecyclerScrollListener(null);
        }
        super.destroyView();
    }

}
