/*
 * Adds what a card needs to report an exposure: page and source info, card and item models, list
 * position, a gating assistant and a visibility listener.
 */
package com.meizu.flyme.quickcardsdk.widget.expose;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

public interface ExposableCardView extends Exposable {

    void setPageInfo(String pageId, String sourceId, String sourceName);

    void resetExpose();
    /**
     * 设置item卡片
     */
    void setCardItemModel(QuickSaasBean.ContentBean cardItemModel);

    /**
     * 设置曝光期间的辅助类
     */
    void setExposedAssistant(ExposeAssistant assistant);

    /**
     * 设置曝光位置
     */
    void setExposedPosition(int position);

    /**
     * 设置当前卡片
     */
    void setQuickCardModel(QuickSaasBean quickCardModel);

    void setRecyclerScrollListener(RecyclerScrollListener listener);
}
