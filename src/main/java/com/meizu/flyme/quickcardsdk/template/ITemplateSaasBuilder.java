/*
 * Lists the steps used to assemble a card view: one creates a child view builder, and the others
 * turn a section builder into a view and attach it as the entity, footer or header.
 */
package com.meizu.flyme.quickcardsdk.template;

import android.content.Context;

import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;

public interface ITemplateSaasBuilder {

    TemplateSaasView.ViewBuilder createItemBuilder();

    void addEntity(TemplateSaasBuilderImpl impl, Context context);

    void setFooter(TemplateSaasBuilderImpl builder, Context context);

    void setHeader(TemplateSaasBuilderImpl builder, Context context);

}
