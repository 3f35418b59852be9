/*
 * When the dialog it is attached to is cancelled, it reports a clear-data click with value 0 for
 * the owning detail fragment's package.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.content.DialogInterface;

import com.meizu.minigame.sdk.providers.statistics.StatisticsReporter;

class CancelListener implements DialogInterface.OnCancelListener {
  final QuickAppDetailFragment owner;
  CancelListener(QuickAppDetailFragment owner) {
    this.owner = owner;
  }

  @Override public void onCancel(DialogInterface dialog) {
    StatisticsReporter.getInstance()
        .reportClearDataClick(owner.packageName, 0);
  }
}
