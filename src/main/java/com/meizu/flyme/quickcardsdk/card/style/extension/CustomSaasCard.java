/*
 * Custom card that shows one caller-supplied layout resource, bound to the whole bean, as its
 * single entity cell. buildCard first drops any existing entity and footer views and their
 * build-map entries. It then builds a template that adds a header titled from the bean only when
 * the card config turns on the normal card header. No footer is added.
 */
package com.meizu.flyme.quickcardsdk.card.style.extension;

import android.content.Context;
import android.widget.LinearLayout;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.EntitySaasBuilder;
import com.meizu.flyme.quickcardsdk.template.TemplateSaasBuilder;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;

/**
 * des:自定义卡片
 */
public class CustomSaasCard extends BaseCustomSaasCard {
    /**
     * Layout resource id given to the single custom cell on every build.
     */
    private int mLayoutId;

    public CustomSaasCard(int layoutId) {
        this.mLayoutId = layoutId;
    }

    @Override
    public void buildCard(Context context, TemplateSaasView container, QuickSaasBean resultBean) {
        //移除已有的实体和页脚
        LinearLayout middleLayout = container.getEntity();
        LinearLayout bottomLayout = container.getFooter();
        // Both the view and its build-map entry are removed, so the container keeps no record of
        // the old entity or footer when the new template is built.
        if (middleLayout != null) {
            container.removeView(middleLayout);
            container.getBuildMap().remove("entity");
        }

        if (bottomLayout != null) {
            container.removeView(bottomLayout);
            container.getBuildMap().remove("footer");
        }

        TemplateSaasBuilder builder;
        //如果开启header,设置header
        if (container.getCardConfig().isShow_normal_card_header()) {
            builder = new TemplateSaasBuilder(context, container)
                    .setHeader(new TemplateSaasBuilder.HeaderBuilder()
                            .setCardName(resultBean.getTitle()))
                    .addEntity(new EntitySaasBuilder()
                            .addCell(new EntitySaasBuilder.CustomItemBuilder()
                                    .setLayoutId(mLayoutId)
                                    .setQuickCardModel(resultBean)));
        } else {
            // Without the header flag, any header already on the container is left as it is, since
            // only the entity and footer were removed above.
            builder = new TemplateSaasBuilder(context, container)
                    .addEntity(new EntitySaasBuilder()
                            .addCell(new EntitySaasBuilder.CustomItemBuilder()
                                    .setLayoutId(mLayoutId)
                                    .setQuickCardModel(resultBean)));
        }
        builder.build();
    }
}
