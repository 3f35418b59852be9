/*
 * Confirm handler for the clear-data dialog: it reports the click with flag 1, as opposed to the
 * cancel handler's 0, then calls the fragment's reloadInfo, which does the clearing work and
 * reloads the detail.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.content.DialogInterface;

import com.meizu.minigame.sdk.providers.statistics.StatisticsReporter;

class ClearDataPositiveListener implements DialogInterface.OnClickListener {

    final QuickAppDetailFragment fragment;

    ClearDataPositiveListener(QuickAppDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        StatisticsReporter.getInstance().reportClearDataClick(fragment.packageName, 1);
        fragment.reloadInfo();
    }
}
