/*
 * Single-image card that needs one content item and builds an entity holding one image cell from
 * the first item's icon URL, with an empty footer. When the container has no header yet, the
 * builder also creates a header titled with the bean's title. Otherwise the existing header is
 * kept and the cell gets index 0. Image display, recycling and refresh are all forwarded to the
 * container's creators, each given its position in the creator list.
 */
package com.meizu.flyme.quickcardsdk.card.style.basic;

import android.content.Context;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.EntitySaasBuilder;
import com.meizu.flyme.quickcardsdk.template.TemplateSaasBuilder;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;

import java.util.List;

/**
 * des:图片卡片
 */
public class ImageSaasCard extends BaseSaasCard {

    @Override
    protected void createCardWithoutHeader(Context context, TemplateSaasView container, QuickSaasBean resultBean) {
        // get(0) relies on the base class having checked that the list holds at least getDataSize
        // items, here one.
        QuickSaasBean.ContentBean contentsBean = resultBean.getContent().get(0);

        TemplateSaasBuilder templateSaasBuilder = new TemplateSaasBuilder(context, container)
                .setHeader(new TemplateSaasBuilder.HeaderBuilder()
                        .setCardName(resultBean.getTitle()))
                .setFooter(new TemplateSaasBuilder.FooterBuilder())
                .addEntity(new EntitySaasBuilder()
                        .addCell(new EntitySaasBuilder.ImageItemBuilder()
                                .setImage(contentsBean.getIconUrl())
                        ));
        templateSaasBuilder.build();

    }

    @Override
    protected void createCardWithHeader(Context context, TemplateSaasView container, QuickSaasBean resultBean) {
        // There is no setHeader call because the base class has already retitled the existing
        // header before calling this.
        QuickSaasBean.ContentBean contentsBean = resultBean.getContent().get(0);

        TemplateSaasBuilder templateSaasBuilder = new TemplateSaasBuilder(context, container)
                .setFooter(new TemplateSaasBuilder.FooterBuilder())
                .addEntity(new EntitySaasBuilder()
                        .addCell(new EntitySaasBuilder.ImageItemBuilder()
                                .setImage(contentsBean.getIconUrl())
                                .setIndex(0)
                        ));
        templateSaasBuilder.build();
    }

    @Override
    protected int getDataSize() {
        // BaseSaasCard checks this minimum before create, update and image display; fewer items
        // hide the card or skip the step.
        return 1;
    }

    @Override
    public void recycleCardImage(TemplateSaasView container) {
        // Unlike display, recycling makes no content check and goes to every creator.
        List<ISaasCreator> creatorList = container.getCreators();
        for (int i = 0; i < creatorList.size(); i++) {
            ISaasCreator creator = creatorList.get(i);
            creator.recycleCardImage(container);
        }
    }

    @Override
    protected void displayQuickCardImage(TemplateSaasView container, List<QuickSaasBean.ContentBean> contentsBeans) {
        List<ISaasCreator> creatorList = container.getCreators();
        QuickSaasBean quickSaasBean = container.getQuickSaasBean();
        for (int i = 0; i < creatorList.size(); i++) {
            ISaasCreator creator = creatorList.get(i);
            // Each creator gets the container's whole bean plus its index and reads its data from
            // that, not from the contentsBeans list passed in.
            creator.displayCardImage(quickSaasBean, container, i);
        }
    }

    @Override
    protected void refreshEntity(Context context, TemplateSaasView container) {

        List<ISaasCreator> creatorList = container.getCreators();
        QuickSaasBean quickSaasBean = container.getQuickSaasBean();
        for (int i = 0; i < creatorList.size(); i++) {
            ISaasCreator creator = creatorList.get(i);
            // Same per-creator pattern as image display: every creator gets the stored bean and
            // its position, and updates its own views.
            creator.updateView(quickSaasBean, container, i);
        }
    }
}
