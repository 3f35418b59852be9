/*
 * UI-thread step after a refresh. When the order changed, it dedupes and sorts contents under the
 * lock, stores them in the bean, and reports the bean. Otherwise it reports "no update data" with
 * code 0.
 */
package com.meizu.flyme.quickcardsdk.loader;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

import java.util.List;

class UpdateRunnable implements Runnable {
    final RefreshRunnable refresher;
    final boolean changed;

    UpdateRunnable(RefreshRunnable refresher, boolean changed) {
        this.refresher = refresher;
        this.changed = changed;
    }

    public void run() {
        if (changed) {
            // update后需要重新排序
            synchronized (refresher.loader.lock) {
                List<QuickSaasBean.ContentBean> sorted = refresher.loader.dedupeAndSort(refresher.loader.contents);

                refresher.loader.contents = sorted;
                refresher.loader.bean.setContent(sorted);
            }
            // Called outside the lock, after the bean already holds the sorted list.
            refresher.callback.onSuccess(refresher.loader.bean);
        } else {
            refresher.callback.reportError("no update data", 0);
        }
    }
}
