/*
 * Serves one card's game list from a memory cache, a file cache or a network result, and hands a
 * trimmed selection to a RequestCallback on the main thread. load() starts a round: it reports
 * prepare, then delivers from SaasDataCache if that holds contents, or else falls back to the
 * file. Network outcomes arrive through onSuccess and onFailure, and registry events through
 * onFail and onUpdate. Once dataLoaded is set, later outcomes in the round are not delivered.
 * CacheObserverRegistry, keyed like the caches by the card id, holds the shared fetching, ready
 * and exposure-count state.
 */
package com.meizu.flyme.quickcardsdk.cache;

import com.meizu.flyme.quickcardsdk.d.RequestCallback;
import com.meizu.flyme.quickcardsdk.loader.LoadCallback;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.utils.ThreadUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class GameCacheHandler implements LoadCallback<QuickSaasBean>, CacheObserverRegistry.CacheListener {
    private RequestCallback<QuickSaasBean> callback;
    private QuickSaasBean cardBean;
    /**
     * Set after a delivery or reported failure in this round, after which onSuccess, onFailure,
     * onFail and onUpdate stop delivering; only load() clears it.
     */
    private boolean dataLoaded = false;
    /**
     * True from load() until onFail or onUpdate consumes it; both do nothing while it is false.
     */
    private boolean pendingLoad = false;
    private Comparator comparator = new ExposureComparator(this);
    /**
     * Card id as a string; keys the memory cache and the registry, and after hashing names the
     * cache file.
     */
    String cacheKey;

    /**
     * Writes a bean to the file cache off the main thread, reading the outer cacheKey when it
     * runs.
     */
    private class CacheSaveTask implements Runnable {

        CacheSaveTask(QuickSaasBean bean) {
            this.cacheBean = bean;
        }

        @Override
        public void run() {
            FileCacheHelper.saveObject(cacheKey, cacheBean);
        }

        private QuickSaasBean cacheBean;
    }

    public GameCacheHandler(QuickSaasBean cardBean, LoadCallback<QuickSaasBean> callback) {
        this.cardBean = cardBean;
        this.callback = callback;
        this.cacheKey = String.valueOf(cardBean.getId()) ;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onSuccess(QuickSaasBean quickSaasBean) {
        // If a result was already delivered, this network result is dropped without touching
        // either cache.
        if (dataLoaded) {
            return;
        }

        if (quickSaasBean != null) {
            // 比较新数据与内存缓存是否一致
            List<QuickSaasBean.ContentBean> data = SaasDataCache.getInstance().getContents(cacheKey);
            // isSameContent treats null on either side as different, so with nothing in memory the
            // first network result always replaces the cache. On a change, memory and file are
            // rewritten and the exposure count restarts at 0, because the old count refers to the
            // old list.
            if (!isSameContent(quickSaasBean.getContent(), data)) {
                LogUtility.dd("GameCacheHandler", "reset cache");
                SaasDataCache.getInstance().putContents(cacheKey, quickSaasBean.getContent());

                saveToFile(quickSaasBean);
                CacheObserverRegistry.getInstance().setExposedCount(cacheKey, 0);
                // The style defaults apply when showMax is 0.
                deliverCards(getMaxShowCount(quickSaasBean), quickSaasBean.getContent());
            } else {
                LogUtility.dd("GameCacheHandler", "reuse cache");
                deliverCards(getMaxShowCount(quickSaasBean), data);
            }
            dataLoaded = true;
            // Passes true here, whereas a file-backed delivery in loadFromFile passes false.
            CacheObserverRegistry.getInstance().setReady(cacheKey, true);
        } else {
            // A null result clears the fetching flag that loadFromFile sets and reports failure
            // with an empty message.
            CacheObserverRegistry.getInstance().setFetching(cacheKey, false);
            notifyFailure("", callback);
        }
    }

    @Override
    public void onFail(String message) {
        if (pendingLoad) {

            if (!dataLoaded) {
                notifyFailure(message, callback);
                dataLoaded = true;
            }
            pendingLoad = false;
        }
    }

    @Override
    public void onFailure(String message) {
        if (dataLoaded) {
            return;
        }

        // Unlike onFail this does not need pendingLoad; it reports once, then forwards the failure
        // to the registry with true as the last argument.
        notifyFailure(message, callback);
        dataLoaded = true;

        CacheObserverRegistry.getInstance().notifyFailure(cacheKey, message, true);
    }

    @Override
    public void reportError(String detail, int code) {

    }

    /**
     * Memory contents are delivered without setting dataLoaded, so a later network result still
     * goes through onSuccess. The file is tried only when memory holds nothing or cardBean is
     * null.
     */
    public void load() {
        notifyPrepare(callback);
        pendingLoad = true;
        dataLoaded = false;
        try {
            List<QuickSaasBean.ContentBean> cache = SaasDataCache.getInstance().getContents(cacheKey);
            if(cache != null && cardBean != null) {
                deliverCards(getMaxShowCount(cardBean), cache);
            } else {
                loadFromFile();
            }
        } catch(Throwable throwable) {
            // Exceptions from cache access or delivery are logged and not passed to the callback.
            LogUtility.ee("GameCacheHandler",
                           "get cache exception " + throwable.getMessage());
        }
    }

    /**
     * Builds a new bean that copies cardBean's metadata and holds a new list of only the selected
     * items. An empty selection is reported as a failure with an empty message.
     */
    private void deliverCards(int max, List<QuickSaasBean.ContentBean> contents) {
        if(cardBean == null) {
            return;
        }
        List<QuickSaasBean.ContentBean> cards = new CopyOnWriteArrayList<>();
        QuickSaasBean selection = new QuickSaasBean();
        selection.setId(cardBean.getId());
        selection.setKey(cardBean.getKey());
        selection.setCardStyleUniqueId(cardBean.getCardStyleUniqueId());
        selection.setGameIds(cardBean.getGameIds());
        selection.setShowMax(cardBean.getShowMax());
        selection.setOrder(cardBean.getOrder());
        selection.setShowName(cardBean.getShowName());
        selection.setTitle(cardBean.getTitle());
        selection.setSource(cardBean.getSource());
        fillItems(cards, contents, max);
        selection.setContent(cards);
        if(cards.size() == 0) {
            notifyFailure("", callback);
        } else {
            notifySuccess(selection, callback);
        }
    }

    /**
     * Order-insensitive check: equal sizes and c1 containing every element of c2, by ContentBean
     * equality. For example [A, B] matches [B, A], but [A, A] does not match [A, B] because B is
     * absent from the first.
     */
    private boolean isSameContent(List<QuickSaasBean.ContentBean> c1, List<QuickSaasBean.ContentBean> c2) {
        if (c1 == null || c2 == null) {
            return false;
        }

        if (c1.size() != c2.size()) {
            return false;
        }

        return c1.containsAll(c2);
    }

    private class PrepareCallbackTask implements Runnable {

        PrepareCallbackTask(RequestCallback<?> callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onPrepare();
        }

        private RequestCallback<?> callback;
    }

    /**
     * Callbacks run on the main thread: directly when already there, otherwise posted. Success and
     * failure follow the same pattern, and failure also logs the message.
     */
    private <T> void notifyPrepare(RequestCallback<T> callback) {
        if (callback != null) {
            if(ThreadUtils.isMainThread()) {
                callback.onPrepare();
            } else {
                ThreadUtils.runOnUiThread(new PrepareCallbackTask(callback));
            }
        }
    }

    private class SuccessCallbackTask<T> implements Runnable {

        SuccessCallbackTask(RequestCallback<T> callback, T t) {
            this.callback = callback;
            this.t = t;
        }

        @Override
        public void run() {
            callback.onSuccess(t);
        }

        private RequestCallback<T> callback;
        private T t;
    }

    private <T> void notifySuccess(final T result, RequestCallback<T> callback) {
        if (callback != null) {
            if(ThreadUtils.isMainThread()) {
                callback.onSuccess(result);
            } else {
                ThreadUtils.runOnUiThread(new SuccessCallbackTask<>(callback, result));
            }
        }
    }

    private class FailureCallbackTask<T> implements Runnable {

        FailureCallbackTask(RequestCallback<T> callback, String message) {
            this.callback = callback;
            this.message = message;
        }

        @Override
        public void run() {
            callback.onFailure(message);
            LogUtility.e("GameCacheHandler", message);
        }

        private String message;
        private RequestCallback<T> callback;
    }

    private <T> void notifyFailure(String message, RequestCallback<T> callback) {
        if(callback != null) {
            if(ThreadUtils.isMainThread()) {
                callback.onFailure(message);
                LogUtility.e("GameCacheHandler", message);
            } else {
                ThreadUtils.runOnUiThread(new FailureCallbackTask<T>(callback, message));
            }
        }
    }

    /**
     * Clears every item's exposed flag and the registry count once the count reaches contents size
     * minus max, or once attempt reaches 10. For example, 12 items with max 8 reset when the count
     * is 4 or more.
     */
    private void updateExposure(List<QuickSaasBean.ContentBean> cards, int max, int attempt) {
        int count = CacheObserverRegistry.getInstance().getExposedCount(cacheKey);
        boolean exhausted = count >= cards.size() - max;
        if(exhausted || attempt >= 10) {
            for(int i = 0 ; i < cards.size() ; i++) {
                cards.get(i).setExposed(false);
            }
            CacheObserverRegistry.getInstance().setExposedCount(cacheKey, 0);
        }
    }

    private void fillItems(List<QuickSaasBean.ContentBean> cards, List<QuickSaasBean.ContentBean> contents, int max) {
        // With at least max items the loop adds unexposed items until exactly max are chosen,
        // letting updateExposure clear flags between passes. With fewer items, all are taken
        // whatever their exposure.
        if (contents.size() >= max) {

            addUnexposedItems(cards, contents, max);
            int attempt = 0;
            while(cards.size() < max) {
                updateExposure(contents, max, attempt);
                addUnexposedItems(cards, contents, max);

                attempt += 1;
                // attempt cycles from 0 to 10, so updateExposure is forced to reset on every
                // eleventh pass.
                if(attempt > 10) {
                    // 超过10次后重新计数，继续填充直到数量足够
                    attempt = 0;
                }
            }
        } else {
            cards.addAll(contents);
        }
    }

    private int getMaxShowCount(QuickSaasBean cardBean) {
        if(cardBean == null) {
            return 0;
        }
        int max = cardBean.getShowMax();
        // A non-zero showMax is returned unchanged; 0 picks a per-style default, for example 6 for
        // MULTI_WELL. Unlisted styles keep 0, which leads fillItems to an empty selection and so a
        // failure.
        if(cardBean.getShowMax() == 0) {
            switch(cardBean.getCardStyleUniqueId()) {
                case MULTI_LENGTH_COLUMN_NEWS:
                    if(max == 0) max = 4;
                    break;
                case MULTI_WELL:
                    if(max == 0) max = 6;
                    break;
                case GAME_RIGHT_OVER:
                    if(max == 0) max = 8;
                    break;
                // Falls through into default, which only breaks, so the result stays 10.
                case MULTI_LIMITLESS_BOTTOM:
                    if(max==0)max = 10;
                default:
                    break;
            }
        }

        return max;
    }

    private void addUnexposedItems(List<QuickSaasBean.ContentBean> cards,
                                        List<QuickSaasBean.ContentBean> contents,
                                        int max) {
        // Seeded with the items already chosen so that a later pass cannot add one twice; this
        // depends on ContentBean equals and hashCode.
        Set<QuickSaasBean.ContentBean> existSet = new CopyOnWriteArraySet<>(cards);
        if (contents.size() == 0) {
            return;
        }
        // Sorts the passed list in place with the exposure comparator, so items are picked in that
        // order.
        Collections.sort(contents, comparator);
        for(int i = 0 ; i < contents.size() ; i++) {
            if(cards.size() >= max) {
                break;
            }
            QuickSaasBean.ContentBean cardItemBean = contents.get(i);
            LogUtility.d("GameCacheHandler", "initCardItemData---" + cardItemBean.getName()+"---exposed:"+cardItemBean.isExposed());
            // Exposed items are skipped; this method never marks an item as exposed.
            if(cardItemBean.isExposed()) {
                continue;
            } else {
                boolean isAdd = existSet.add(cardItemBean);
                if(isAdd) {
                    LogUtility.d("GameCacheHandler", "initCardItemData---" + cardItemBean.getName());
                    cards.add(cardItemBean);
                }
            }
        }
    }

    private void loadFromFile() {
        // Reads the file only when the registry is not already fetching this key. Afterwards,
        // whether or not the read succeeded, the key is marked as fetching; in this class only
        // onSuccess with a null bean clears it.
        if (!CacheObserverRegistry.getInstance().isFetching(cacheKey)) {
            QuickSaasBean bean = FileCacheHelper.loadObject(cacheKey);

            // A loaded bean also refills the memory cache, so the next load() can skip the file.
            if (bean != null && !dataLoaded) {
                SaasDataCache.getInstance().putContents(cacheKey, bean.getContent());
                deliverCards(getMaxShowCount(bean), bean.getContent());
                dataLoaded = true;
                CacheObserverRegistry.getInstance().setReady(cacheKey, false);
            }

            CacheObserverRegistry.getInstance().setFetching(cacheKey, true);
        }
    }

    private void saveToFile(QuickSaasBean bean) {
        // Disk writes are moved off the main thread; on a worker thread they run synchronously.
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.runInBackground(new CacheSaveTask(bean));
        } else {
            FileCacheHelper.saveObject(cacheKey, bean);
        }
    }

    @Override
    public void onUpdate() {
        if (pendingLoad) {
            // dataLoaded is set even when memory holds nothing, so later network results are
            // ignored. The style defaults apply when showMax is 0.
            if (!dataLoaded && cardBean != null) {
                List<QuickSaasBean.ContentBean> contents = SaasDataCache.getInstance().getContents(cacheKey);
                if (contents != null) {
                    deliverCards(getMaxShowCount(cardBean), contents);
                }
                dataLoaded = true;
            }
            // Cleared whether or not anything was delivered, so only the first update after load()
            // acts.
            pendingLoad = false;
        }
    }
}
