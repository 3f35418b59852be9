package com.meizu.flyme.quickcardsdk.card;

import android.content.Context;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;

/**
 * One implementation per card style. CreateSaasContext calls these only after one has been chosen.
 */
public interface ICreateSaasCard {

    /**
     * 创建游戏卡片的数据
     *
     * @param context
     * @param container
     */
    void createCard(Context context, TemplateSaasView container, QuickSaasBean quickSaasBean);

    /**
     * 更新单个卡片的子view的数据，卡片层面的时候不需要实现
     *
     * @param context
     * @param container
     */
    void updateCard(Context context, TemplateSaasView container);

    /**
     * 显示卡片图片
     *
     * @param container
     * @param quickCardModel
     */
    void displayCardImage(TemplateSaasView container, QuickSaasBean quickCardModel);
    /**
     * 回收卡片图片
     * @param container
     */
    void recycleCardImage(TemplateSaasView container);

    /**
     * 销毁单个卡片的数据
     *
     * @param context
     * @param container
     */
    void destroyCard(Context context, TemplateSaasView container);
}
