package com.meizu.minigame.sdk.app.features.managespace;

import android.widget.CompoundButton;

import com.meizu.minigame.sdk.providers.statistics.StatisticsReporter;

class ToggleOptionTwoListener implements CompoundButton.OnCheckedChangeListener {
  final QuickAppDetailFragment owner;
  final int color;
  ToggleOptionTwoListener(QuickAppDetailFragment owner, int color) {
    this.owner = owner;
    this.color = color;
  }
  
  /**
   * Tints urlSwitch with this color and sends the checked state for the owner's package. It then
   * logs the URL-direct toggle as 1 for on and 0 for off.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    owner.tintSwitch(owner.urlSwitch, isChecked, color);
    owner.presenter.onUrlRedirectChanged(owner.packageName, isChecked);
    StatisticsReporter.getInstance()
      .reportUrlDirectClick(owner.packageName, isChecked ? 1 : 0);
  }
}
