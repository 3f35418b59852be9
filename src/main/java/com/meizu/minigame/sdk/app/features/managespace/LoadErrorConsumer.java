/*
 * Error handler for QuickAppDetailPresenterImpl.loadDetail: it logs the failure under the tag
 * QuickAppDetailPresenter and does nothing else, so the detail view keeps what it last showed.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.util.Log;

import io.reactivex.functions.Consumer;

class LoadErrorConsumer implements Consumer<Throwable> {

    final QuickAppDetailPresenterImpl presenter;

    LoadErrorConsumer(QuickAppDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        Log.e("QuickAppDetailPresenter", "loadData", error);
    }
}
