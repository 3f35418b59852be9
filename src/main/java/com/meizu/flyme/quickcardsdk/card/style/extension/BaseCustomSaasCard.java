/*
 * Base for custom SaaS cards that has no minimum-size check. createCard calls the subclass
 * buildCard whenever the content list is non-null, then marks the container created and resumed.
 * Otherwise it only asks the listener to hide the combined view. Updates and destruction walk the
 * container's creators, passing each its index, and image display and recycling do nothing.
 */
package com.meizu.flyme.quickcardsdk.card.style.extension;

import android.content.Context;

import com.meizu.flyme.quickcardsdk.card.ICreateSaasCard;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;

import java.util.List;

/**
 * des:自定义Saas卡片的基类
 */
public abstract class BaseCustomSaasCard implements ICreateSaasCard {

    @Override
    public void createCard(Context context, TemplateSaasView container, QuickSaasBean resultBean) {
        // Only null content hides the card; an empty list still goes to buildCard.
        if (resultBean.getContent() != null) {
            buildCard(context, container, resultBean);
            container.setCreateSuccessed(true);
            container.setResumed(true);
        } else {
            if (container.getICardListener() != null) {
                // The cast requires the container to be a CombineTemplateSaasView.
                container.getICardListener().onCombineViewHidden((CombineTemplateSaasView) container);
            }
        }
    }

    @Override
    public void destroyCard(Context context, TemplateSaasView container) {
        List<ISaasCreator> creatorList = container.getCreators();
        for (int i = 0; i < creatorList.size(); i++) {
            ISaasCreator creator = creatorList.get(i);
            creator.destroyView();
        }
    }

    @Override
    public void updateCard(Context context, TemplateSaasView container) {
        List<ISaasCreator> creatorList = container.getCreators();
        // Every creator receives the same bean and its position, and no content size check is made
        // here.
        QuickSaasBean quickSaasBean = container.getQuickSaasBean();

        for (int i = 0; i < creatorList.size(); i++) {
            ISaasCreator creator = creatorList.get(i);
            creator.updateView(quickSaasBean, container, i);
        }
    }

    @Override
    public void displayCardImage(TemplateSaasView container, QuickSaasBean resultBean) {
        //do nothing
    }

    /**
     * 回收图片
     *
     * @param container
     */
    @Override
    public void recycleCardImage(TemplateSaasView container) {
        //do nothing
    }

    //do build card
    protected abstract void buildCard(Context context, TemplateSaasView container, QuickSaasBean resultBean);


}
