/*
 * Runnable that writes a QuickSaasBean to the file cache under the owning GameCacheHandler's
 * cacheKey, reading that key when it runs rather than when it is built.
 */
package com.meizu.flyme.quickcardsdk.cache;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

class CacheSaveTask implements Runnable {
    final GameCacheHandler owner;
    final QuickSaasBean bean;

    CacheSaveTask(GameCacheHandler owner, QuickSaasBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        FileCacheHelper.saveObject(owner.cacheKey, bean);
    }
}
