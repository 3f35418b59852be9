/*
 * Front end for assembling a card view from a header, an entity list and a footer. Each
 * constructor makes a TemplateSaasBuilderDaoImpl around a new view builder, either empty or seeded
 * from an existing view, and keeps it both as the root and as the interface used for each step.
 * Each section setter first links the section builder to this object, then calls initBuilder to
 * give it a child view builder, then lets the root turn it into a view. That order is required,
 * because initBuilder reads the parent. build() delegates to the root.
 */
package com.meizu.flyme.quickcardsdk.template;

import android.content.Context;

import com.meizu.flyme.quickcardsdk.models.CardButtonActionModel;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;

import java.util.List;

public class TemplateSaasBuilder {

    private Context context;

    private TemplateSaasBuilderImpl templateBuilder;

    protected ITemplateSaasBuilder impl;

    public TemplateSaasBuilder(Context context) {
        this.context = context;
        // The same object is stored twice: as the root whose build() is called, and, through
        // setImpl, as the interface used for the steps.
        templateBuilder = new TemplateSaasBuilderDaoImpl(new TemplateSaasView.ViewBuilder());
        setImpl(templateBuilder);
    }

    public TemplateSaasBuilder(Context context,TemplateSaasView oldView) {
        this.context = context;
        // Starts from the existing view, so a card can be rebuilt from a prior TemplateSaasView.
        templateBuilder = new TemplateSaasBuilderDaoImpl(new TemplateSaasView.ViewBuilder(oldView));
        setImpl(templateBuilder);
    }

    private void setImpl(TemplateSaasBuilderImpl impl) {
        // The cast succeeds because TemplateSaasBuilderDaoImpl implements ITemplateSaasBuilder; a
        // subclass that does not implement it would throw ClassCastException here.
        this.impl = (ITemplateSaasBuilder) impl;
    }

    public TemplateSaasBuilder addEntity(EntitySaasBuilder builder) {
        // The parent must be set before initBuilder, which reads mParent.impl and would throw
        // NullPointerException otherwise.
        builder.setBuilderParent(this);
        builder.initBuilder();
        impl.addEntity(builder, context);
        return this;
    }

    /**
     * Builds from the root view builder, not from any section's child builder.
     */
    public TemplateSaasView build() {
        return templateBuilder.build(context);
    }

    /**
     * Same three-step order as addEntity: set parent, init, attach.
     */
    public TemplateSaasBuilder setFooter(FooterBuilder builder) {
        builder.setBuilderParent(this);
        builder.initBuilder();
        impl.setFooter(builder, context);
        return this;
    }

    public TemplateSaasBuilder setHeader(HeaderBuilder builder) {
        builder.setBuilderParent(this);
        builder.initBuilder();
        impl.setHeader(builder, context);
        return this;
    }

    public static class HeaderBuilder extends TemplateSaasBuilderImpl {

        private String cardName;
        private String cardIcon;

        public String getCardIcon() {
            return cardIcon;
        }

        public String getCardName() {
            return cardName;
        }

        public HeaderBuilder setCardIcon(String cardIcon) {
            this.cardIcon = cardIcon;
            return this;
        }

        public HeaderBuilder setCardName(String cardName) {
            this.cardName = cardName;
            return this;
        }
    }

    public static class FooterBuilder extends TemplateSaasBuilderImpl {

        private List<CardButtonActionModel> footerItems;

        public List<CardButtonActionModel> getFooterItems() {
            return footerItems;
        }

        public FooterBuilder setItemList(List<CardButtonActionModel> footerItems) {
            this.footerItems = footerItems;
            return this;
        }
    }
}
