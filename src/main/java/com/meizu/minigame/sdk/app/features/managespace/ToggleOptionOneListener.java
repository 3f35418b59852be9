package com.meizu.minigame.sdk.app.features.managespace;

import android.widget.CompoundButton;

import com.meizu.minigame.sdk.providers.statistics.StatisticsReporter;

class ToggleOptionOneListener implements CompoundButton.OnCheckedChangeListener {
  final QuickAppDetailFragment owner;
  final int color;
  ToggleOptionOneListener(QuickAppDetailFragment owner, int color) {
    this.owner = owner;
    this.color = color;
  }
  
  /**
   * Tints pushSwitch with this color and sends the push state for the owner's package. It
   * then logs the push toggle as 1 for on and 0 for off.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    owner.tintSwitch(owner.pushSwitch, isChecked, color);
    owner.presenter.onPushChanged(owner.packageName, isChecked);
    StatisticsReporter.getInstance()
      .reportPushClick(owner.packageName, isChecked ? 1 : 0);
  }
}
