/*
 * Receives the result of loading another page of tab blocks for the MultiSaasView. Both success
 * and failure clear loadingMore so a later load can start. A non-empty block list is converted to
 * card beans, appended and shown.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.view.View;

import com.meizu.flyme.quickcardsdk.models.HomeTabBean;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.d.RequestCallback;
import com.meizu.flyme.quickcardsdk.utils.SaasCardConverter;

import java.util.List;

class TabLoadCallback implements RequestCallback<HomeTabBean.TabListBean> {
    final MultiSaasView view;

    TabLoadCallback(MultiSaasView multiSaasView) {
        this.view = multiSaasView;
    }

    public void onPrepare() {
    }

    public void onFailure(String message) {
        this.view.loadingMore = false;
    }

    public void onSuccess(HomeTabBean.TabListBean tabListBean) {
        this.view.loadingMore = false;
        if (tabListBean != null && tabListBean.getBlockList() != null && tabListBean.getBlockList().size() != 0) {
            List<QuickSaasBean> cards = SaasCardConverter.convertCardStyles(tabListBean.getBlockList());
            // The fetched blocks join the list, so the next request starts after them.
            this.view.quickSaasList.addAll(cards);
            this.view.addCards(cards, true);
        } else {
            this.view.loadingFooter.setVisibility(View.GONE);
            this.view.bottomToTopView.setVisibility(View.VISIBLE);
            this.view.paused = true;
        }

    }
}
