/*
 * Success handler for QuickAppDetailPresenterImpl.loadDetail: it receives the CacheInfo built by
 * DetailInfoSource on the main thread and hands it to the view's bindDetail.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import io.reactivex.functions.Consumer;

class DetailInfoConsumer implements Consumer<CacheInfo> {

    final QuickAppDetailPresenterImpl presenter;

    DetailInfoConsumer(QuickAppDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(CacheInfo cacheInfo) throws Exception {
        presenter.view.bindDetail(cacheInfo);
    }
}
