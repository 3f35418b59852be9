/*
 * Base for SaaS cards that need a minimum number of content items. createCard and updateCard first
 * check the bean's content against getDataSize. If it is short, they ask the card listener to hide
 * the combined view and show a load-failure or no-network tip. With enough data, createCard drops
 * the old entity and footer views and their build-map entries. It then calls the header or
 * no-header hook, depending on whether a header view already exists, and marks the container
 * created and resumed. updateCard rewrites the header title and hands the rest to refreshEntity,
 * while displayCardImage repeats the size check before calling displayQuickCardImage.
 */
package com.meizu.flyme.quickcardsdk.card.style.basic;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.card.ICreateSaasCard;
import com.meizu.flyme.quickcardsdk.card.cardholder.BaseHolder;
import com.meizu.flyme.quickcardsdk.models.CardButtonActionModel;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.NetworkUtils;
import com.meizu.flyme.quickcardsdk.utils.TextStyleHelper;
import com.meizu.flyme.quickcardsdk.utils.launch.PackageKeyBuilder;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.TemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;
import com.meizu.minigame.sdk.StringIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * des:Saas卡片的基类
 */
public abstract class BaseSaasCard implements ICreateSaasCard {

    @Override
    public void createCard(Context context, TemplateSaasView container, QuickSaasBean resultBean) {
        List<QuickSaasBean.ContentBean> contentsBeans = resultBean.getContent();
        int contentSize = getDataSize();
        // A null list and a list shorter than getDataSize are handled alike; e.g. with getDataSize
        // 1, an empty list takes this branch and nothing is built.
        if (contentsBeans == null || contentsBeans.size() < contentSize) {

            if (container.getICardListener() != null) {
                // The cast requires the container to be a CombineTemplateSaasView.
                container.getICardListener().onCombineViewHidden((CombineTemplateSaasView) container);
            }
            // 数据不足：有网络时显示加载失败并隐藏卡片，否则显示无网络
            TextView textView = container.getHolder().entity_tv_placeholder_tip;
            // With network the whole card is hidden; without network it stays visible and shows
            // the no-network tip.
            if (NetworkUtils.isNetworkAvailable()) {
                textView.setText(StringIds.load_failure);
                container.setVisibility(View.GONE);
            } else {
                textView.setText(StringIds.no_net);
            }
            return;
        }

        View headerLayout = container.getHeader();
        LinearLayout middleLayout = container.getEntity();
        LinearLayout bottomLayout = container.getFooter();

        // Old entity and footer are removed from both the view tree and the build map, so the
        // container keeps no record of them when the subclass hook builds the new template.
        if (middleLayout != null) {
            container.removeView(middleLayout);
            container.getBuildMap().remove("entity");
        }

        if (bottomLayout != null) {
            container.removeView(bottomLayout);
            container.getBuildMap().remove("footer");
        }

        // An existing header means the container is being reused: only its title is refreshed
        // here, and createCardWithHeader is expected not to add another header.
        if (headerLayout != null) {
            // 如果复用,则重复创建,需要先将之前的数据刷掉

            BaseHolder holder = container.getHolder();
            final TextView headerTextView = holder.header_tv_header;
            // The title is set and the arrow hidden only when both the title text view and the
            // header image exist.
            if (headerTextView != null && holder.header_img_header != null) {
                headerTextView.setText(resultBean.getTitle());
                holder.header_img_header_arrow.setVisibility(View.GONE);
            }

            createCardWithHeader(context, container, resultBean);
        } else {
            createCardWithoutHeader(context, container, resultBean);
        }

        // Reached only after a build; the early return above leaves the created and resumed flags
        // untouched.
        createFinish(container, resultBean);
    }

    @Override
    public void destroyCard(Context context, TemplateSaasView container) {
        // Each creator that built part of this container gets destroyView, in list order.
        List<ISaasCreator> creatorList = container.getCreators();
        for (int i = 0; i < creatorList.size(); i++) {
            ISaasCreator creator = creatorList.get(i);
            creator.destroyView();
        }
    }

    @Override
    public void updateCard(final Context context, final TemplateSaasView container) {
        // Reads the bean already stored on the container rather than one passed in, so the new
        // data must be set on the container before this is called.
        final QuickSaasBean resultBean = container.getQuickSaasBean();
        List<QuickSaasBean.ContentBean> contentsBeans = resultBean.getContent();
        int contentSize = getDataSize();

        if (contentsBeans == null || contentsBeans.size() < contentSize) {
            if (container.getICardListener() != null) {
                container.getICardListener().onCombineViewHidden((CombineTemplateSaasView) container);
            }
            // 数据不足：有网络时显示加载失败并隐藏卡片，否则显示无网络
            TextView textView = container.getHolder().entity_tv_placeholder_tip;
            if (NetworkUtils.isNetworkAvailable()) {
                textView.setText(StringIds.load_failure);
                container.setVisibility(View.GONE);
            } else {
                textView.setText(StringIds.no_net);
            }
            return;
        }

        //更新页面数据
        List<CardButtonActionModel> actionModels = new ArrayList<CardButtonActionModel>();

        final BaseHolder holder = container.getHolder();

        //页眉
        TextView headerTextView = holder.header_tv_header;
        // Unlike createCard, the title view is used without a null check, so update needs the
        // header to have been built.
        headerTextView.setText(resultBean.getTitle());

        //页脚
        //将圆角按钮回填

        for (int i = 0; i < holder.footer_tv_options.size(); i++) {

            // Each index is checked against all three lists, so the shortest list bounds how many
            // footer buttons are filled.
            if (i < holder.footer_items.size() && i < actionModels.size()) {

                final CardButtonActionModel cardButtonActionModel = actionModels.get(i);

                TextView currentTextView = holder.footer_tv_options.get(i);
                TextStyleHelper.setFormattedText(currentTextView, cardButtonActionModel.getActionName());
                View currentFrame = holder.footer_items.get(i);

                //add click callback
                currentFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The deep-link key is built from the game center name and the container's
                        // tab id.
                        container.openDeepLink(context
                                , PackageKeyBuilder.buildKey(context, new String[]{QuickCardManager.getInstance().getGameCenterName(), container.getTabId()})
                                , cardButtonActionModel.getActionUrl()
                                , -1);
                    }
                });

            }

        }

        // The subclass refreshes the entity after the header and footer steps, using the
        // container's current bean.
        refreshEntity(context, container);
        updateFinish(container, container.getQuickSaasBean());
    }

    /**
     * 没有header的saas卡片
     *
     * @param context
     * @param container
     * @param resultBean
     */
    protected abstract void createCardWithoutHeader(Context context, TemplateSaasView container, QuickSaasBean resultBean);

    /***
     * 已有header的saas卡片
     * @param context
     * @param container
     * @param resultBean
     */
    protected abstract void createCardWithHeader(Context context, TemplateSaasView container, QuickSaasBean resultBean);

    /**
     * 卡片所需content的最少条目数
     *
     * @return
     */
    protected abstract int getDataSize();


    /**
     * 生命周期相关
     */
    private void createFinish(TemplateSaasView container, QuickSaasBean resultBean) {
        container.setCreateSuccessed(true);
        container.setResumed(true);
    }

    /**
     * 距离次日零点的毫秒数
     */
    private Long getMillisUntilNextMidnight() {
        // Adds one day and then zeroes the time fields, giving the next local midnight; e.g. at
        // 23:30:00.000 the result is 30 × 60 × 1000 = 1,800,000 ms, less any milliseconds between
        // the two clock reads.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() - System.currentTimeMillis();
    }

    /**
     * 生命周期相关
     */
    private void updateFinish(TemplateSaasView container, QuickSaasBean resultBean) {

    }

    //绑定图片
    @Override
    public void displayCardImage(TemplateSaasView container, QuickSaasBean resultBean) {
        // Same minimum-size check as createCard, but a short list only skips image display, with
        // no hiding or tip.
        List<QuickSaasBean.ContentBean> contentsBeans = resultBean.getContent();
        int contentSize = getDataSize();
        //有效性判断
        if (contentsBeans == null || contentsBeans.size() < contentSize) {
            return;
        }
        //显示图片
        displayQuickCardImage(container, resultBean.getContent());

    }


    /**
     * Called only after the list has passed the getDataSize check, so implementations may index up
     * to getDataSize minus one.
     */
    protected abstract void displayQuickCardImage(TemplateSaasView container, List<QuickSaasBean.ContentBean> contentsBean);


    /**
     * 更新视图
     *
     * @param context
     * @param container
     */
    protected abstract void refreshEntity(Context context, TemplateSaasView container);


}
