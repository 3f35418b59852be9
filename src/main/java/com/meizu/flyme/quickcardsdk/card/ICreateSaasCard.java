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
     * @param mContext
     * @param mContainer
     */
    void createCard(Context mContext, TemplateSaasView mContainer, QuickSaasBean mQuickEntryModel);

    /**
     * 更新单个卡片的子view的数据，卡片层面的时候不需要实现
     *
     * @param mContext
     * @param mContainer
     */
    void updateCard(Context mContext, TemplateSaasView mContainer);

    /**
     * 显示卡片图片
     *
     * @param mContainer
     * @param quickCardModel
     */
    void displayCardImage(TemplateSaasView mContainer, QuickSaasBean quickCardModel);
    /**
     * 回收卡片图片
     * @param mContainer
     */
    void recycleCardImage(TemplateSaasView mContainer);

    /**
     * 销毁单个卡片的数据
     *
     * @param mContext
     * @param mContainer
     */
    void destroyCard(Context mContext, TemplateSaasView mContainer);
}
