package com.meizu.flyme.quickcardsdk.view.creator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.CellBuilder;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;

/**
 * Builds and maintains one card's entity view. In the shown base class, createEntityView sets up
 * the creator's state, updateView rebinds that state to new data, and destroyView releases
 * listeners.
 */
public interface ISaasCreator {
    /**
     * 创建视图
     *
     * @param context 上下文
     * @param cellBuilder 单元格构建者
     * @param parent parent
     * @param templateSaasView SAAS视图
     * @return View
     */
    View createEntityView(Context context, CellBuilder cellBuilder, ViewGroup parent, TemplateSaasView templateSaasView);

    /**
     * 视图销毁
     */
    void destroyView();

    /**
     * 图片加载
     *
     * @param quickSaasBean 模板数据
     * @param templateSaasView templateSaasView
     * @param position position
     */
    void displayCardImage(QuickSaasBean quickSaasBean, TemplateSaasView templateSaasView, int position);

    /**
     * 视图展示
     */
    void exposedView();

    /**
     * 加载失败
     *
     * @param templateSaasView templateSaasView
     */
    void loadFailure(TemplateSaasView templateSaasView);

    /**
     * 图片回收
     *
     * @param templateSaasView templateSaasView
     */
    void recycleCardImage(TemplateSaasView templateSaasView);

    /**
     * 更新视图
     *
     * @param quickSaasBean 模板数据
     * @param templateSaasView templateSaasView
     * @param position position
     */
    void updateView(QuickSaasBean quickSaasBean, TemplateSaasView templateSaasView, int position);
}
