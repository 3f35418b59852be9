/*
 * Grid-style custom card that splits content into groups of three and shows one column cell for
 * each complete group, dropping any leftover one or two items. It overrides createCard to clear
 * the old entity and footer views and build the template itself, so buildCard is empty. The build
 * records in showState whether zero, one or several groups were made. updateCard uses that state:
 * one group goes through the base per-creator update, and several groups go through refreshView.
 * refreshView gives each creator its own three-item slice by swapping the bean's content for a
 * while. With no groups nothing is updated.
 */
package com.meizu.flyme.quickcardsdk.card.style.extension;

import android.content.Context;
import android.widget.LinearLayout;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.template.EntitySaasBuilder;
import com.meizu.flyme.quickcardsdk.template.TemplateSaasBuilder;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;

import java.util.List;

public class WellSaasCard extends BaseCustomSaasCard {


    private String mType;
    /**
     * One of the ShowState values, set by the last build and read by updateCard; it starts at 0,
     * which matches none of them, so an update before any create does nothing.
     */
    private int showState;

    public WellSaasCard(String type) {
        this.mType = type;
    }

    @Override
    protected void buildCard(Context context, TemplateSaasView container, QuickSaasBean resultBean) {
    }

    @Override
    public void createCard(Context context, TemplateSaasView container, QuickSaasBean resultBean) {
        LinearLayout middleLayout = container.getEntity();
        LinearLayout bottomLayout = container.getFooter();
        if (middleLayout != null) {
            container.removeView(middleLayout);
        }

        if (bottomLayout != null) {
            container.removeView(bottomLayout);
        }
        // The build runs before the null check below; buildTemplate treats null content as size 0.
        buildTemplate(context, container, resultBean);

        // Null content reaches this else branch after buildTemplate has already asked for hiding
        // because of size 0.
        if (resultBean.getContent() != null) {
            container.setCreateSuccessed(true);
            container.setResumed(true);
        } else {
            if (container.getICardListener() != null) {
                container.getICardListener().onCombineViewHidden((CombineTemplateSaasView) container);
            }
        }
    }

    private void buildTemplate(Context context, TemplateSaasView container, QuickSaasBean resultBean) {
        List<QuickSaasBean.ContentBean> beans = resultBean.getContent();
        int size = beans == null ? 0 : beans.size();

        // 每3条数据组成一组
        int column = size / 3;
        if (column > 0) {
            if (column == 1) {
                showState = ShowState.SHOW_ONE;
            } else {
                showState = ShowState.SHOW_NO_LIMIT;
            }
        } else {
            // Fewer than three items hide the card and build nothing.
            showState = ShowState.SHOW_NONE;
            if (container.getICardListener() != null) {
                container.getICardListener().onCombineViewHidden((CombineTemplateSaasView) container);
            }
            return;
        }
        TemplateSaasBuilder builder = new TemplateSaasBuilder(context, container)
                .addEntity(getEntityBuilder(beans, column));
        builder.build();
    }

    /**
     * @param beans:  数据列表
     * @param column: 每3条一组的组数
     * @return
     */
    private EntitySaasBuilder getEntityBuilder(List<QuickSaasBean.ContentBean> beans, int column) {
        EntitySaasBuilder entitySaasBuilder = new EntitySaasBuilder();
        int size = beans.size();
        for (int i = 0; i < column; i++) {
            int fromIndex = i * 3;
            int stopIndex = fromIndex + 3;

            if (stopIndex <= size) {
                // subList returns a view backed by the bean's list, not a copy.
                List<QuickSaasBean.ContentBean> tempList = beans.subList(fromIndex, stopIndex);
                entitySaasBuilder
                        .addCell(new EntitySaasBuilder.ColumnItemBuilder(mType)
                                .setItemList(tempList, i));
            }
        }
        return entitySaasBuilder;
    }

    @Override
    public void updateCard(Context context, TemplateSaasView container) {
        if (showState == ShowState.SHOW_ONE) {
            // With a single group, the base update passes the full bean to each creator.
            super.updateCard(context, container);
        } else if (showState == ShowState.SHOW_NO_LIMIT) {
            refreshView(container);
        }

    }

    private void refreshView(TemplateSaasView container) {
        List<ISaasCreator> creatorList = container.getCreators();
        QuickSaasBean quickSaasBean = container.getQuickSaasBean();

        List<QuickSaasBean.ContentBean> dataSet = quickSaasBean.getContent();

        int size = dataSet == null ? 0 : dataSet.size();

        int column = size / 3;
        if (column > 0) {
            for (int i = 0; i < column; i++) {
                int fromIndex = i * 3;
                int stopIndex = fromIndex + 3;

                if (stopIndex <= size) {
                    List<QuickSaasBean.ContentBean> temp = dataSet.subList(fromIndex, stopIndex);
                    // The bean's content becomes slice i so that creator i reads only its three
                    // items; dataSet holds the full list for restoring.
                    quickSaasBean.setContent(temp);
                    // Creators past the end of the list are skipped; e.g. if content grows from 6
                    // to 9 items while only 2 creators exist, the third slice is not shown.
                    if (creatorList != null && creatorList.size() > i) {
                        ISaasCreator creator = creatorList.get(i);
                        creator.updateView(quickSaasBean, container, i);
                    }
                }
            }
            // The bean gets its whole list back once every group is shown.
            quickSaasBean.setContent(dataSet);
        }


    }

    /**
     * Values for showState; SHOW_NONE marks a build where no group was made.
     */
    interface ShowState {
        int SHOW_NONE = -1;
        int SHOW_ONE = 1;
        int SHOW_NO_LIMIT = 2;
    }
}
