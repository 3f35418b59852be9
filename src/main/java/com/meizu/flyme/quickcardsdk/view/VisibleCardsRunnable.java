/*
 * When the MultiSaasView is at least partly on screen and holds card beans, reports a game-page
 * view with the device id, source, center name and page, then refreshes and re-exposes every
 * combine card. The view's visibleRect is created once and reused.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.graphics.Rect;

import com.meizu.flyme.quickcardsdk.utils.DeviceInfo;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;

import java.util.Iterator;

class VisibleCardsRunnable implements Runnable {
    final MultiSaasView view;
    VisibleCardsRunnable(MultiSaasView multiSaasView) {
        this.view = multiSaasView;
    }
    public void run() {
        if (this.view.visibleRect == null) {
            this.view.visibleRect = new Rect();
        }

        if (this.view.getLocalVisibleRect(this.view.visibleRect) && this.view.quickSaasList.size() > 0) {
            UsageStatsReporter.getInstance().reportGamePageShow(DeviceInfo.getDeviceId(this.view.getContext()), this.view.source, this.view.centerName, this.view.fromPage);
            if (this.view.cardViews != null) {
                Iterator<CombineTemplateSaasView> iterator = this.view.cardViews.iterator();

                while(iterator.hasNext()) {
                    CombineTemplateSaasView cardView = iterator.next();
                    // Unlike the layout-change path, this one reloads each card's data before its
                    // exposure check.
                    cardView.refreshCard();
                    ExposeChecker.getInstance().exposeCombineView(cardView);
                }

                // Only while requesting is true are visible items also exposed, up to the card
                // count.
                if (this.view.requesting) {
                    this.view.exposeVisibleItems(this.view.cardViews.size());
                }
            }

        }
    }
}
