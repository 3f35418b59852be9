/*
 * Window-insets listener that stores the top safe inset of the display cutout as the helper's
 * notchHeight and returns the insets it was given unchanged.
 */
package com.meizu.play.quickgame.helper;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.meizu.play.quickgame.utils.Utils;

class SafeInsetListener implements View.OnApplyWindowInsetsListener {
  final DeviceHelper helper;

  SafeInsetListener(DeviceHelper helper) {
    this.helper = helper;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    // The cutout comes from the decor view's root insets, not from the windowInsets argument.
    DisplayCutout displayCutout = helper.activity.getWindow().getDecorView().getRootWindowInsets()
        .getDisplayCutout();
    // Without a cutout, notchHeight keeps whatever value it held before.
    if (displayCutout != null) {
      helper.notchHeight = displayCutout.getSafeInsetTop();
      Utils.log("DeviceHelper", "getSafeInsetTop mSafeInsetTop =" + helper.notchHeight);
    }
    return windowInsets;
  }
}
