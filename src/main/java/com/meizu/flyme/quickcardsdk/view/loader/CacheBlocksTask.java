/*
 * Runnable that TabBlockLoader hands to ThreadUtils.execute, so block caching happens away from
 * the thread that builds the view. Each element of the raw list is cast to QuickSaasBean and keyed
 * by String.valueOf of its id in both caches.
 */
package com.meizu.flyme.quickcardsdk.view.loader;

import com.meizu.flyme.quickcardsdk.cache.FileCacheHelper;
import com.meizu.flyme.quickcardsdk.cache.SaasDataCache;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

import java.util.List;

// Caches the contents of the blocks in memory and saves each block to the file cache.

final class CacheBlocksTask implements Runnable {

    private final TabBlockLoader owner;
    private final List blocks;

    CacheBlocksTask(TabBlockLoader loader, List block) {
        owner = loader;
        blocks = block;
    }

    @Override
    public void run() {
        for (int i = 0; i < blocks.size(); i++) {
            // Blocks with null content are skipped entirely, so they reach neither the memory
            // cache nor the file cache.
            if (((QuickSaasBean) blocks.get(i)).getContent() != null) {
                SaasDataCache.getInstance().putContents(String.valueOf(((QuickSaasBean) blocks.get(i)).getId()),
                        ((QuickSaasBean) blocks.get(i)).getContent());
                FileCacheHelper.saveObject(String.valueOf(((QuickSaasBean) blocks.get(i)).getId()),
                        blocks.get(i));
            }
        }
    }
}
