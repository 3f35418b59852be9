/*
 * Abstract base for card creators: each subclass must build the entity view, a load failure by
 * default reports the card as hidden, and destroying the view does nothing unless a subclass
 * overrides it.
 */
package com.meizu.flyme.quickcardsdk.view.entity.creator.basic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.flyme.quickcardsdk.template.CellBuilder;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;

/**
 * 快应用卡片创建器的基类
 * 当前提供了三个方法以供实现.
 *
 */
public abstract class BasicSaasCreator implements ISaasCreator {


    /**
     * 创建实体view
     *
     * @param context         context
     * @param cellBuilder     解析后的saas数据
     * @param parent          父容器
     * @param saasView        saasView
     */
    @Override
    public abstract View createEntityView(Context context,
                                          CellBuilder cellBuilder, ViewGroup parent, TemplateSaasView saasView);

    /**
     * Tells the card listener, when one is set, that the combined view is hidden; saasView must
     * then be a CombineTemplateSaasView, or the cast throws ClassCastException.
     */
    @Override
    public void loadFailure(TemplateSaasView saasView) {
        if (saasView.getICardListener() != null) {
            saasView.getICardListener().onCombineViewHidden((CombineTemplateSaasView) saasView);
        }
    }

    @Override
    public void destroyView() {
    }
}
