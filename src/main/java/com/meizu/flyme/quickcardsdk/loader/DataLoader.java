/*
 * Keeps one card's game list and a snapshot of play history, and starts the background work that
 * refreshes them. RefreshRunnable compares new history with installedApps, prunes contents, and
 * replaces the snapshot. UpdateRunnable then dedupes and sorts contents back into the bean. Both
 * take lock, because they touch contents and installedApps from different threads.
 * loadInBackground instead hands work to a GameCacheHandler, and reportParams requests more
 * content with the same callback.
 */
package com.meizu.flyme.quickcardsdk.loader;

import com.meizu.flyme.quickcardsdk.cache.GameCacheHandler;
import com.meizu.flyme.quickcardsdk.callback.Loadable;
import com.meizu.flyme.quickcardsdk.d.RequestManager2;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.ThreadUtils;
import com.meizu.flyme.quickcardsdk.utils.history.HistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataLoader implements Loadable<QuickSaasBean> {
    QuickSaasBean bean;
    /**
     * Guards contents and installedApps between the background refresh and the UI-thread update.
     */
    final Object lock = new Object();
    List<QuickSaasBean.ContentBean> contents;
    List<HistoryItem> installedApps;

    private LoadCallback<QuickSaasBean> callback;

    public DataLoader(QuickSaasBean bean, LoadCallback<QuickSaasBean> callback) {
        this.callback = callback;
        this.bean = bean;
        // The card's games as the server sent them stand for the first history snapshot: a
        // refresh keeps those still played and drops the rest.
        if (bean.getContent() != null) {
            // If the bean has no content, contents and installedApps stay null. RefreshRunnable
            // then skips pruning.
            contents = new ArrayList<>(bean.getContent());
            installedApps = new ArrayList<>();
            for (QuickSaasBean.ContentBean content : contents) {
                HistoryItem item = new HistoryItem();
                item.setType("game");
                item.setPackageName(content.getPackageName());
                installedApps.add(item);
            }
        }
    }

    /**
     * 提取包名列表
     *
     * @param updates HistoryItems
     * @return pnames
     */
    private List<String> toPackageNames(List<HistoryItem> updates) {
        List<String> array = new ArrayList<>();
        for (HistoryItem item : updates) {
            array.add(item.getPackageName());
        }
        return array;
    }

    /**
     * 从数据源中删除给定的游戏及重复的游戏
     *
     * @param contents         原始数据源
     * @param historyPackNames 要去除的游戏包名
     */
    final void removeInstalled(List<QuickSaasBean.ContentBean> contents, List<HistoryItem> historyPackNames) {
        if (contents != null) {
            // The set starts with the given package names, so add returns false for those names
            // and for any repeat of an earlier item. Example: given [a] and contents [a, b, b], a
            // is rejected, b is kept, and the second b is rejected.
            Set<String> source = new HashSet<>(toPackageNames(historyPackNames));
            List<QuickSaasBean.ContentBean> removed = new ArrayList<>();
            for (QuickSaasBean.ContentBean c : contents) {
                if (!source.add(c.getPackageName())) {
                    removed.add(c);
                }
            }
            contents.removeAll(removed);
        }
    }

    final List<QuickSaasBean.ContentBean> dedupeAndSort(List<QuickSaasBean.ContentBean> source) {
        // Deduplication relies on ContentBean equality; the set drops the order, which the sort
        // then rebuilds.
        Set<QuickSaasBean.ContentBean> deduped = new HashSet<>(source);
        List<QuickSaasBean.ContentBean> all = new ArrayList<>(deduped);
        Collections.sort(all, new ContentComparator());
        return all;
    }

    /**
     * Orders by the history snapshot, which the query returns latest played first.
     */
    private class ContentComparator implements Comparator<QuickSaasBean.ContentBean> {

        @Override
        public int compare(QuickSaasBean.ContentBean first, QuickSaasBean.ContentBean second) {
            // indexOf gives -1 for games missing from the snapshot, so they sort first. Example:
            // played [x, y] and contents [y, z, x] give indices 1, -1, 0, so the result is [z, x,
            // y]. The name list is rebuilt on every comparison.
            List<String> played = toPackageNames(installedApps);
            return Integer.compare(played.indexOf(first.getPackageName()), played.indexOf(second.getPackageName()));
        }
    }

    /**
     * True when the shown games are not the related history items in the same order.
     */
    final boolean hasChanged(List<QuickSaasBean.ContentBean> old, List<HistoryItem> news) {
        List<String> shown = new ArrayList<>();
        for (QuickSaasBean.ContentBean content : old) {
            shown.add(content.getPackageName());
        }
        // Example: shown [a, b] against related [b, a] is a change; shown [a, b] against [a, b] is
        // not.
        return !shown.equals(toPackageNames(news));
    }

    public void reload() {
        // Uses the callback given at construction.
        refreshData(callback);
    }

    public void loadInBackground(final GameCacheHandler cacheHandler) {
        // Returns at once; CardLoadRunnable calls cacheHandler.load on a background thread.
        ThreadUtils.runInBackground(new CardLoadRunnable(this, cacheHandler));
    }

    public void refreshData(final LoadCallback<QuickSaasBean> callback) {
        ThreadUtils.runInBackground(new RefreshRunnable(this, callback));
    }

    //无限加载更多，开始加载更多
    public void reportParams(final Map<String, String> params) {
        // Sends the stored callback, so results arrive through the same LoadCallback as refreshes.
        RequestManager2.getInstance().fetchInfiniteContent(params, callback);
    }
}
