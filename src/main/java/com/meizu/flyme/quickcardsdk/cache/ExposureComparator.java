/*
 * Orders content entries so that unexposed entries come before exposed ones. Among entries with
 * the same exposed status, a lower exposed count comes first. Equal counts put the entry with the
 * earlier latest-exposed time first; for example, counts 2 and 5 give -3, placing the count-2
 * entry first.
 */
package com.meizu.flyme.quickcardsdk.cache;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

import java.util.Comparator;

class ExposureComparator implements Comparator<QuickSaasBean.ContentBean> {
    final GameCacheHandler owner;

    ExposureComparator(GameCacheHandler owner) {
        this.owner = owner;
    }

    @Override
    public int compare(QuickSaasBean.ContentBean o1, QuickSaasBean.ContentBean o2) {
        if (o1.isExposed() && !o2.isExposed()) {
            return 1;
        } else if (o2.isExposed() && !o1.isExposed()) {
            return -1;
        } else if (o1.getExposedCount() == o2.getExposedCount()) {
            return Long.compare(o1.getLatestExposedTime(), o2.getLatestExposedTime());
        } else {
            return o1.getExposedCount() - o2.getExposedCount();
        }
    }
}
