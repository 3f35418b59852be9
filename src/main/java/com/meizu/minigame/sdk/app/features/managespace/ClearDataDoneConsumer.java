/*
 * Runs when the clear-data work started by QuickAppDetailFragment.reloadInfo finishes, ignores the
 * emitted string and has the presenter load the detail again so the shown sizes are refreshed.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import io.reactivex.functions.Consumer;

class ClearDataDoneConsumer implements Consumer<String> {

    final QuickAppDetailFragment fragment;

    ClearDataDoneConsumer(QuickAppDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String s) throws Exception {
        fragment.presenter.loadDetail(fragment.packageName);
    }
}
