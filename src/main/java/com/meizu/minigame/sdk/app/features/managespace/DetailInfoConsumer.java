package com.meizu.minigame.sdk.app.features.managespace;

class DetailInfoConsumer implements e.a.d.f_2<CacheInfo> {

    final QuickAppDetailPresenterImpl presenter;

    DetailInfoConsumer(QuickAppDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Hands the loaded info to the view. bindInfo ignores a null info or app.
     */
    @Override
    public void accept(CacheInfo cacheInfo) throws Exception {
        presenter.view.bindDetail(cacheInfo);
    }
}
