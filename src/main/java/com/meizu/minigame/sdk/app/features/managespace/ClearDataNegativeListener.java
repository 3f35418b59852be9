/*
 * Cancel handler for the clear-data dialog: it only reports the click for the fragment's package
 * with flag 0, touches no data, and leaves dismissal to the dialog.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.content.DialogInterface;

import com.meizu.minigame.sdk.providers.statistics.StatisticsReporter;

class ClearDataNegativeListener implements DialogInterface.OnClickListener {

    final QuickAppDetailFragment fragment;

    ClearDataNegativeListener(QuickAppDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        StatisticsReporter.getInstance().reportClearDataClick(fragment.packageName, 0);
    }
}
