/*
 * Shows two game icons side by side, each wrapped in its own exposable view, from the first two
 * content items. prepareContent takes the whole list, bindData binds items 0 and 1 to exposure
 * positions 1 and 2, and bindListeners attaches per-icon click and visibility listeners that read
 * this card's package-visible fields. With fewer than two items nothing is bound, and the
 * template's card listener, if set, is told to hide the combined view.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.view.View;
import android.widget.ImageView;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposableCardView;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.ViewIds;

import java.util.List;

public class MultiImageCard extends BaseEntitySaasCreator {
    private ImageView firstIconView, secondIconView;
    /**
     * Package-visible so FirstExposeListener and SecondExposeListener can check and expose them.
     */
    ExposableCardView firstExposeView, secondExposeView;

    /**
     * Also read by the click listeners, which take items 0 and 1 when tapped.
     */
    List<QuickSaasBean.ContentBean> contents;

    @Override
    protected void bindListeners() {
        // Listeners are attached only with at least two items, which keeps the indexes used by the
        // click listeners in range.
        if(contents != null && contents.size() > 1){
            firstIconView.setOnClickListener(new FirstGameClickListener(this));
            secondIconView.setOnClickListener(new SecondGameClickListener(this));
            if (firstExposeView != null) {
                firstExposeView.setRecyclerScrollListener(new FirstExposeListener(this));
            }

            if(secondExposeView != null) {
                secondExposeView.setRecyclerScrollListener(new SecondExposeListener(this));
            }
        }
    }

    @Override
    protected void prepareContent() {
        contents = bean.getContent();
    }

    @Override
    protected void findViews(View view) {
        firstExposeView = view.findViewById(ViewIds.exposed_multi_image_one);
        secondExposeView = view.findViewById(ViewIds.exposed_multi_image_two);
        firstIconView = view.findViewById(ViewIds.img_multi_image_one);
        secondIconView = view.findViewById(ViewIds.img_multi_image_two);
    }

    @Override
    protected void bindData() {
        // A list with one item, or none, takes the else branch; there the templateView is cast to
        // CombineTemplateSaasView, so this card expects that template type.
        if(contents != null && contents.size() > 1) {
            ((ThemeGlideImageView) firstIconView).setImageUrl(contents.get(0).getIconUrl());
            ((ThemeGlideImageView) secondIconView).setImageUrl(contents.get(1).getIconUrl());

            firstExposeView.setQuickCardModel(bean);
            firstExposeView.setCardItemModel(contents.get(0));
            firstExposeView.setExposedPosition(1);
            firstExposeView.resetExpose();

            secondExposeView.setQuickCardModel(bean);
            secondExposeView.setCardItemModel(contents.get(1));
            secondExposeView.setExposedPosition(2);
            secondExposeView.resetExpose();
        }else if(templateView.getICardListener() != null){
            templateView.getICardListener().onCombineViewHidden((CombineTemplateSaasView)templateView);
        }
    }

    @Override
    protected void refreshView() {
        if(entityContainer != null && entityContainer.getChildAt(0) == entityView) {
            prepareContent();
            bindData();
            bindListeners();
        }
    }

    @Override
    public void destroyView() {
        if (firstIconView != null) {
            firstIconView.setOnClickListener(null);
        }

        if (secondIconView != null) {
            secondIconView.setOnClickListener(null);
        }

        // Detaching the visibility listeners drops their references back to this card.
        if(firstExposeView != null){
            firstExposeView.setRecyclerScrollListener(null);
        }

        if(secondExposeView != null){
            secondExposeView.setRecyclerScrollListener(null);
        }
        super.destroyView();
    }

    @Override
    public void exposedView() {
        if (firstExposeView != null) {
            ExposeChecker.getInstance().exposeViewVertical(firstExposeView);
        }
        if (secondExposeView != null) {
            ExposeChecker.getInstance().exposeViewVertical(secondExposeView);
        }
    }
}
