/*
 * Base for the root and section builders, each owning a TemplateSaasView.ViewBuilder and
 * optionally a parent TemplateSaasBuilder. Sections made with the no-argument constructor have no
 * view builder until setBuilderParent and then initBuilder run, in that order.
 */
package com.meizu.flyme.quickcardsdk.template;

import android.content.Context;
import android.view.View;

import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;

public abstract class TemplateSaasBuilderImpl {

    private TemplateSaasView.ViewBuilder mTemplateViewBuilder;
    private TemplateSaasBuilder mParent;

    public TemplateSaasBuilderImpl() {

    }

    public TemplateSaasBuilderImpl(TemplateSaasView.ViewBuilder templateViewBuilder) {
        this.mTemplateViewBuilder = templateViewBuilder;
    }

    public TemplateSaasView build(Context context) {
        return mTemplateViewBuilder.build(context);
    }

    /**
     * Passes this object to buildView, so the view builder can read the section's data, such as
     * its cells, header fields or footer items.
     */
    public View buildChild(Context context) {
        return mTemplateViewBuilder.buildView(context, this);
    }

    public TemplateSaasView.ViewBuilder createChildBuilder() {
        // Wraps this object's own view builder; on the root this yields each section's child
        // builder.
        return new TemplateSaasView.ViewBuilder(mTemplateViewBuilder);
    }

    public TemplateSaasView.ViewBuilder getBuilder() {
        return mTemplateViewBuilder;
    }

    public TemplateSaasBuilder getParent() {
        return mParent;
    }

    public void initBuilder() {
        // Requires setBuilderParent first; the new child builder comes from the parent's root, not
        // from any builder this object held before.
        this.mTemplateViewBuilder = mParent.impl.createItemBuilder();
    }

    public void setBuilderParent(TemplateSaasBuilder builder) {
        mParent = builder;
    }
}
