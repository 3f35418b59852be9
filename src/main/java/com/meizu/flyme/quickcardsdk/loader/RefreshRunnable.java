/*
 * Background refresh that, under loader.lock, queries recent games and compares them with the
 * loader's snapshot. An empty or null history posts NoHistoryRunnable. Otherwise games that left
 * the history are pruned from contents, and the snapshot is replaced. An UpdateRunnable is posted
 * only when the history holds no game outside the old snapshot.
 */
package com.meizu.flyme.quickcardsdk.loader;

import com.meizu.flyme.quickcardsdk.utils.ThreadUtils;
import com.meizu.flyme.quickcardsdk.utils.history.HistoryItem;
import com.meizu.flyme.quickcardsdk.utils.history.HistoryQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新已安装列表
 */
class RefreshRunnable implements Runnable {
    final DataLoader loader;
    final LoadCallback callback;

    RefreshRunnable(DataLoader loader, LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    public void run() {
        synchronized (loader.lock) {
            List<HistoryItem> newList = HistoryQuery.queryRecentGames();
            if (newList == null || newList.size() == 0) {
                ThreadUtils.runOnUiThread(new NoHistoryRunnable(this));
                return;
            } else {
                // Later changes go to new ArrayLists, so newList itself is never modified.
                List<HistoryItem> updateItems = newList;
                boolean updated = false;
                // Without a snapshot or contents, pruning is skipped and updateItems stays
                // newList, which is non-empty, so no callback is posted.
                if (loader.installedApps != null && loader.installedApps.size() != 0 && loader.contents != null) {
                    // 旧游戏足迹列表对应的更新列表
                    List<HistoryItem> related = new ArrayList<>(newList);
                    // retainAll keeps newList's order, so related lists the old games in
                    // latest-played order. Example: old [a, b] and new [b, c, a] give related [b,
                    // a], so updated is true. removed is empty and updateItems is [c], so nothing
                    // is posted.
                    related.retainAll(loader.installedApps);
                    updated = loader.hasChanged(loader.contents, related);

                    List<HistoryItem> removed = new ArrayList<>(loader.installedApps);
                    // 去掉旧的与新的，剩下的就是旧游戏被删了，需要将旧游戏从盖楼列表中去掉
                    removed.removeAll(related);
                    loader.removeInstalled(loader.contents, removed);

                    updateItems = new ArrayList<>(newList);
                    updateItems.removeAll(related);
                }

                // 更新旧列表
                loader.installedApps = newList;

                if (updateItems == null || updateItems.size() == 0) {
                    // 进行这个判断避免不必要的回调
                    ThreadUtils.runOnUiThread(new UpdateRunnable(this, updated));
                }

            }
        }
    }

}
