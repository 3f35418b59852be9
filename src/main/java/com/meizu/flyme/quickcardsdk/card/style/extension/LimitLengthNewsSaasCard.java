/*
 * Custom list card that shows rows up to a limit, each built from one content item with icon,
 * name, short description, a play-count line and an action button. buildCard removes the old
 * entity and footer views. It sets the limit to the bean's showMax when positive, otherwise 3 for
 * the two light card types and 4 for all others, and adds one row cell per item up to that limit.
 * The limit is stored in a field, so each build overwrites any value set through setMaxLength.
 */
package com.meizu.flyme.quickcardsdk.card.style.extension;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.EntitySaasBuilder;
import com.meizu.flyme.quickcardsdk.template.TemplateSaasBuilder;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.minigame.sdk.StringIds;

import java.util.List;

/**
 * des:自定义卡片:限制条目数的图文列表卡片,默认最多4条
 */
public class LimitLengthNewsSaasCard extends BaseCustomSaasCard {
    //默认最大长度
    private static final int DEFAULT_LENGTH = 4;
    //最大长度
    private int maxLength = DEFAULT_LENGTH;

    /**
     * Type string passed to every RowItemBuilder.
     */
    private String mType;

    public LimitLengthNewsSaasCard(String type) {
        this.mType = type;
    }

    @Override
    protected void buildCard(Context context, TemplateSaasView container, QuickSaasBean resultBean) {

        //移除已有的实体和页脚
        LinearLayout middleLayout = container.getEntity();
        LinearLayout bottomLayout = container.getFooter();
        // Only the views are removed here; the build map keeps its entity and footer keys.
        if (middleLayout != null) {
            container.removeView(middleLayout);
        }

        if (bottomLayout != null) {
            container.removeView(bottomLayout);
        }

        List<QuickSaasBean.ContentBean> beans = resultBean.getContent();
        CardCustomType cardCustomType = container.getCardConfig().getCardCustomType();
        //蓝光精简版和番茄精简版默认返回3条
        maxLength = resultBean.getShowMax() > 0 ? resultBean.getShowMax() :
                (cardCustomType == CardCustomType.SAAS_BLUE_LIGHT ||
                        cardCustomType == CardCustomType.SAAS_TOMATO_LIGHT ? 3 : DEFAULT_LENGTH);
        // beans is used without a null check, since BaseCustomSaasCard calls this only for
        // non-null content; e.g. 2 items with a limit of 4 build 2 rows.
        int size = Math.min(beans.size(), getMaxLength());

        TemplateSaasBuilder builder;
        EntitySaasBuilder entitySaasBuilder = new EntitySaasBuilder();

        for (int i = 0; i < size; i++) {
            entitySaasBuilder.addCell(new EntitySaasBuilder.RowItemBuilder(mType)
                    .setImage(beans.get(i).getIconUrl())
                    .setTitle(beans.get(i).getName())
                    .setDescription(beans.get(i).getSimpleDesc())
                    .setDescription2(beans.get(i).getPlayCount()
                            + QuickCardManager.getInstance().getContext().getResources().getString(StringIds.people_playing))
                    .setBtnName(TextUtils.isEmpty(container.getCardConfig().getBtnActionName())
                            ? QuickCardManager.getInstance().getContext().getResources().getString(StringIds.button_play)
                            : container.getCardConfig().getBtnActionName())
                    .setActionUrl("uphap://upgame/" + beans.get(i).getPackageName())
                    .setIndex(i)
            );

        }

        // No header or footer is set, so only the entity is built.
        builder = new TemplateSaasBuilder(context, container)
                .addEntity(entitySaasBuilder);

        builder.build();

    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
