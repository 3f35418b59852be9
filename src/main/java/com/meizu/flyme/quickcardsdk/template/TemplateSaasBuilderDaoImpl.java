/*
 * Carries out the ITemplateSaasBuilder steps for TemplateSaasBuilder. Each attach method asks the
 * section to build its own view, then stores that view on the section's own child view builder.
 */
package com.meizu.flyme.quickcardsdk.template;

import android.content.Context;

import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;

/**
 * 用于实现{@link TemplateSaasBuilder}的接口
 */
public class TemplateSaasBuilderDaoImpl extends TemplateSaasBuilderImpl implements ITemplateSaasBuilder {

    TemplateSaasBuilderDaoImpl(TemplateSaasView.ViewBuilder builder) {
        super(builder);
    }

    @Override
    public TemplateSaasView.ViewBuilder createItemBuilder() {
        return createChildBuilder();
    }

    @Override
    public void addEntity(TemplateSaasBuilderImpl impl, Context context) {
        // Works on the section passed in, not on this root: buildChild uses the section's view
        // builder, which initBuilder made from this root's builder.
        impl.getBuilder().setEntityView(impl.buildChild(context));
    }


    @Override
    public void setFooter(TemplateSaasBuilderImpl builder, Context context) {
        builder.getBuilder().setFooterView(builder.buildChild(context));
    }

    @Override
    public void setHeader(TemplateSaasBuilderImpl builder, Context context) {
        builder.getBuilder().setHeaderView(builder.buildChild(context));
    }

}
