/*
 * Keeps the window it was built with so that each system UI visibility change resets that window's
 * decor-view flags. The value it applies depends only on the SDK level and never on the incoming
 * visibility.
 */
package com.meizu.play.quickgame.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    final Window window;

    ImmersiveUiListener(Window window) {
        this.window = window;
    }

    // Re-applies the fullscreen system UI flags whenever the system UI visibility changes
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        int uiOptions;
        // The KITKAT threshold picks between two fixed flag sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = 5894;
        } else {
            uiOptions = 1799;
        }
        this.window.getDecorView().setSystemUiVisibility(uiOptions);
    }
}
