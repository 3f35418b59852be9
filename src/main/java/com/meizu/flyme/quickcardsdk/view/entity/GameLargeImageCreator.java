/*
 * Builds the large-image game card, which shows one game: the first content item of the bean. It
 * displays the title, player count, description, banner and icon, plus a play button tinted from
 * the card config. The header is removed from the template before binding. The banner and the
 * bottom area launch the game through click listeners that hold this creator, so they read
 * gameContent at click time. An exposable root view gets the item data, position 1 and a
 * visibility listener for exposure checks.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.List;

public class GameLargeImageCreator extends BaseEntitySaasCreator {

    private RelativeLayout bottomLayout;
    private ListPopupWindow popupWindow;
    private TextView titleText;
    private TextView playerCountText;
    private TextView descText;
    private ImageView bannerImage;
    private ImageView iconImage;
    private TextView playButton;
    /**
     * Package-private so the click listeners can read it. It keeps its previous value, or null,
     * when the bean has no content.
     */
    QuickSaasBean.ContentBean gameContent;

    @Override
    protected void bindListeners() {
        bannerImage.setOnClickListener(new GameLaunchClickListener(this));
        bottomLayout.setOnClickListener(new GameDetailClickListener(this));

        if (entityView instanceof ExposableCardView) {
            ExposableCardView exposeView = (ExposableCardView) entityView;
            exposeView.setRecyclerScrollListener(new ExposeVisibilityListener(this, exposeView));
        }
    }

    @Override
    public void bindView(View view) {
        // The header is detached from the template before the base binding steps run, so this card
        // shows without it.
        if (headerView != null) {
            templateView.removeView(headerView);
        }
        super.bindView(view);
    }
    @Override
    protected void prepareContent() {
        List<QuickSaasBean.ContentBean> beanList = bean.getContent();
        if (beanList != null && beanList.size() > 0) {
            this.gameContent = beanList.get(0);
        }
    }

    @Override
    protected void findViews(View view) {
        bottomLayout = view.findViewById(ViewIds.rl_bottom_game_large_image);
        titleText = view.findViewById(ViewIds.tv_title_game_large_image);
        playerCountText = view.findViewById(ViewIds.tv_player_num_game_large_image);
        descText = view.findViewById(ViewIds.tv_des_game_large_image);
        bannerImage = view.findViewById(ViewIds.img_large_game_large_image);
        iconImage = view.findViewById(ViewIds.img_icon_game_large_image);
        playButton = view.findViewById(ViewIds.tv_game_play_large_btn);
    }

    @Override
    protected void bindData() {
        if (gameContent != null) {
            titleText.setText(gameContent.getName());
            // The play count is joined directly to the localized suffix string; no separator is
            // added here.
            playerCountText.setText(gameContent.getPlayCount() + QuickCardManager.getInstance()
                    .getContext().getResources().getString(StringIds.people_playing));
            descText.setText(gameContent.getSimpleDesc());

            // mutate() gives this button its own drawable, so setting the color does not change
            // other views sharing that background. The cast requires a GradientDrawable
            // background.
            GradientDrawable playDrawable = (GradientDrawable) playButton.getBackground().mutate();
            playDrawable.setColor(templateView.getCardConfig().getBg_btn_color());
            playButton.setTextColor(templateView.getCardConfig().getTxt_btn_color());

            ((ThemeGlideImageView) bannerImage).setImageUrl(gameContent.getBannerUrl());
            ((ThemeGlideImageView) iconImage).setImageUrl(gameContent.getIconUrl());
        }
        if (entityView instanceof ExposableCardView) {
            ExposableCardView exposeView = (ExposableCardView) entityView;
            exposeView.setQuickCardModel(bean);
            exposeView.setCardItemModel(gameContent);
            //模板item曝光的位置从1开始
            exposeView.setExposedPosition(1);
            exposeView.resetExpose();
        }
    }

    @Override
    protected void refreshView() {
        // Rebinds only when this creator's own view is the first child of the template's entity
        // container; otherwise nothing is refreshed.
        if (entityContainer != null && entityContainer.getChildAt(0) == entityView) {
            prepareContent();
            bindData();
            bindListeners();
        }
    }

    @Override
    public void destroyView() {
        if (bannerImage != null) {
            bannerImage.setOnClickListener(null);
        }
        if (bottomLayout != null) {
            bottomLayout.setOnClickListener(null);
        }

        if (popupWindow != null) {
            popupWindow.setOnItemClickListener(null);
        }

        // Clearing the click and scroll listeners drops the listener objects that hold a reference
        // to this creator.
        if (entityView instanceof ExposableCardView) {
            ((ExposableCardView) entityView).setRecyclerScrollListener(null);
        }
        super.destroyView();
    }
}
