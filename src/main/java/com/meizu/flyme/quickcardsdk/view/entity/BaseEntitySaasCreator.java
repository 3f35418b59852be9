/*
 * Base for creators that inflate one entity layout for a template card and keep it in step with
 * new data. createEntityView stores the context, template view and header, then reads the bean and
 * layout id from the cell builder. It inflates the layout and runs bindView, which calls
 * findViews, prepareContent, bindData and bindListeners in that order, so subclasses can rely on
 * views being found before content and data are set. updateView swaps in a new bean plus the
 * template's entity, header and footer, then calls the subclass refreshView.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.CellBuilder;
import com.meizu.flyme.quickcardsdk.template.EntitySaasBuilder;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;

public abstract class BaseEntitySaasCreator implements ISaasCreator {

    protected TemplateSaasView templateView;
    protected QuickSaasBean bean;
    protected Context context;
    protected View headerView;
    protected LinearLayout entityContainer;
    protected View entityView;
    protected LinearLayout footerContainer;

    protected abstract void bindListeners();

    protected void bindView(View view) {
        findViews(view);
        prepareContent();
        bindData();
        bindListeners();
    }

    protected abstract void prepareContent();

    protected abstract void findViews(View view);

    protected abstract void bindData();

    @Override
    public View createEntityView(Context context, CellBuilder cellBuilder, ViewGroup parent, TemplateSaasView templateSaasView) {
        this.context = context;
        this.templateView = templateSaasView;
        this.headerView = templateSaasView.getHeader();
        // The cast requires the cell builder to be an EntitySaasBuilder.CustomItemBuilder; any
        // other builder throws ClassCastException.
        EntitySaasBuilder.CustomItemBuilder customItemBuilder = (EntitySaasBuilder.CustomItemBuilder) cellBuilder;
        bean = customItemBuilder.getQuickCardModel();
        int layoutId = customItemBuilder.getLayoutId();
        // The layout is inflated with attachToRoot false, so parent only supplies layout params
        // and the caller adds the returned view.
        entityView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        bindView(entityView);
        return entityView;
    }

    protected abstract void refreshView();

    @Override
    public void destroyView() {

    }

    @Override
    public void displayCardImage(QuickSaasBean quickSaasBean, TemplateSaasView templateSaasView, int position) {

    }

    @Override
    public void exposedView() {
        // Only an entityView that implements Exposable is checked; otherwise, or before
        // createEntityView has run, this does nothing.
        if (entityView != null) {
            if (entityView instanceof Exposable) {
                ExposeChecker.getInstance().exposeViewVertical((Exposable) entityView);
            }
        }
    }

    @Override
    public void loadFailure(TemplateSaasView templateSaasView) {
        // The cast assumes the template view is a CombineTemplateSaasView whenever a listener is
        // set.
        if (templateSaasView.getICardListener() != null) {
            templateSaasView.getICardListener().onCombineViewHidden((CombineTemplateSaasView) templateSaasView);
        }
    }

    @Override
    public void recycleCardImage(TemplateSaasView templateSaasView) {

    }

    @Override
    public void updateView(QuickSaasBean quickSaasBean, TemplateSaasView templateSaasView, int position) {
        bean = quickSaasBean;
        entityContainer= templateSaasView.getEntity();
        headerView = templateSaasView.getHeader();
        footerContainer = templateSaasView.getFooter();
        refreshView();
    }
}
