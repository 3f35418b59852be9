/*
 * Chooses an ICreateSaasCard creator from a bean's card style and forwards card lifecycle calls to
 * it, always against the one container given at construction. createCard must come first, because
 * initCard inside it is what sets the creator. destroyCard, displayCardImage, recycleCardImage and
 * updateCard do nothing until a creator exists. A bean with no style hides and empties the
 * container instead of building anything. createCard and updateCard both make a hidden container
 * visible with a loading placeholder before handing it to the creator.
 */
package com.meizu.flyme.quickcardsdk.card;

import android.content.Context;
import android.view.View;

import com.meizu.flyme.quickcardsdk.card.style.basic.ImageSaasCard;
import com.meizu.flyme.quickcardsdk.card.style.extension.CustomSaasCard;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.minigame.sdk.StringIds;

public class CreateSaasContext {
    private static final String TAG = "CreateCardContext";

    /**
     * Set only by initCard; null until a style resolves to a creator.
     */
    private ICreateSaasCard mICreateCard;
    private Context mContext;
    private TemplateSaasView mContainer;

    /**
     * Size constants per card style; the two SLIDE_SLIP values derive from MULTI_WELL_SIZE, giving
     * 6 + 2 = 8.
     */
    public interface CardSize {
        //接口的默认都是public static final
        int GAME_OVER_SIZE = 8;
        int GAME_LARGE_IMAGE_SIZE = 1;
        int MULTI_TWO_IMAGE_SIZE = 2;
        int MULTI_SLIDE_RECOMMEND_SIZE = 3;
        int MULTI_LENGTH_COLUMN_NEWS_SIZE = 4;
        int MULTI_WELL_SIZE = 6;
        int MULTI_LIMIT_LESS_SIZE = 10;
        int BROWSER_ROW_RECOMMEND_SIZE = 4;
        int MULTI_BANNER_SIZE = 6;
        int SLIDE_SLIP_WITHOUT_BG = MULTI_WELL_SIZE + 2;
        int SLIDE_SLIP_WITH_BG = MULTI_WELL_SIZE + 2;
        int MULTI_GAME_COLOR_SIZE = 1;
    }

    public CreateSaasContext(Context context, TemplateSaasView container) {
        this.mContext = context;
        this.mContainer = container;
    }

    /**
     * 根据卡片样式来初始化类型
     *
     * @param quickCardModel
     */
    private void initCard(QuickSaasBean quickCardModel) {

        // With no style, the container is cleared and hidden and any listener is told. The
        // listener call casts the container to CombineTemplateSaasView, so it assumes that subtype
        // here.
        if (quickCardModel.getCardStyleUniqueId() == null) {
            if(mContainer.getICardListener() != null){
                mContainer.getICardListener().onCombineViewHidden((CombineTemplateSaasView) mContainer);
            }
            mContainer.removeAllViews();
            mContainer.setVisibility(View.GONE);
            LogUtility.ee(TAG, "quickCardModel.getCardStyleUniqueId() can not be none");
        } else {
            // CardTypeSaas.NULL is treated like a missing style, but the container is left as it
            // is.
            if (quickCardModel.getCardStyleUniqueId() != null
                    && quickCardModel.getCardStyleUniqueId() != CardTypeSaas.NULL) {
                String buildType = quickCardModel.getCardStyleUniqueId().getBuildType();
                String cardClassName = quickCardModel.getCardStyleUniqueId().getCardClassName();

                LogUtility.dd(TAG, "cardClassName=" + cardClassName + " buildType=" + buildType);
                int layoutID = quickCardModel.getCardStyleUniqueId().getLayoutID();
                Class<?> cls = null;
                try {
                    // forName runs before the build type is checked, so cardClassName must resolve
                    // even for the custom and image types. If it fails, the catch skips both of
                    // those branches too.
                    cls = Class.forName(cardClassName);

                    //FIXME: getConstructor是否影响性能？
                    if ("custom".equals(buildType)) {//常用的不用也能创造出来
                        // The custom creator receives the style's layoutID; the image creator
                        // takes no arguments.
                        mICreateCard = new CustomSaasCard(layoutID);
                    } else if ("image".equals(buildType)) {
                        mICreateCard = new ImageSaasCard();
                    } else {
                        // For any other build type, the class needs a public constructor taking
                        // one String, which receives buildType. The result must implement
                        // ICreateSaasCard, or the cast throws.
                        mICreateCard = (ICreateSaasCard) cls.getConstructor(String.class)
                                .newInstance(buildType);
                    }
                } catch (Exception e) {
                    // Any failure here is logged with the card title: a missing class, a missing
                    // constructor, a failed instantiation or a failed cast. mICreateCard is then
                    // not assigned.
                    LogUtility.e(TAG, quickCardModel.getTitle() + ":" + e.toString());
                }
            }
        }

    }

    /**
     * 创建系列卡片
     *
     * @param quickCardModel
     */
    public void createCard(QuickSaasBean quickCardModel) {
        initCard(quickCardModel);
        if (mICreateCard != null) {
            // A container hidden earlier is shown again with the loading text before the creator
            // fills it.
            if (mContainer.getVisibility() == View.GONE) {
                mContainer.getHolder().entity_tv_placeholder_tip.setText(mContext.getString(StringIds.data_loading));
                mContainer.setVisibility(View.VISIBLE);
            }
            mICreateCard.createCard(mContext, mContainer, quickCardModel);
        }
    }

    /**
     * 销毁系列卡片数据
     */
    public void destroyCard() {
        if (mICreateCard != null) {
            mICreateCard.destroyCard(mContext, mContainer);
        }
    }

    /**
     * 显示卡片图片
     *
     * @param quickCardModel
     */
    public void displayCardImage(QuickSaasBean quickCardModel) {
        if (mICreateCard != null) {
            mICreateCard.displayCardImage(mContainer, quickCardModel);
        }
    }
    /**
     * 回收卡片图片
     *
     */
    public void recycleCardImage() {
        if (mICreateCard != null) {
            mICreateCard.recycleCardImage(mContainer);
        }
    }

    /**
     * 更新卡片
     */
    public void updateCard(QuickSaasBean quickCardModel) {
        // Containers not created yet are skipped before the creator is called.
        if (!mContainer.isCreateSuccess()){
            return;
        }

        if (mICreateCard != null) {
            if (mContainer.getVisibility() == View.GONE) {
                mContainer.getHolder().entity_tv_placeholder_tip.setText(mContext.getString(StringIds.data_loading));
                mContainer.setVisibility(View.VISIBLE);
            }
            // No initCard call here, so this uses the creator chosen by the last createCard.
            mICreateCard.updateCard(mContext, mContainer);
        }
    }


}
