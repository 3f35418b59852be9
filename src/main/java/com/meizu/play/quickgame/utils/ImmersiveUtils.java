/*
 * Hides the navigation bar on the window's decor view, then installs an ImmersiveUiListener that
 * resets the flags after system changes.
 */
package com.meizu.play.quickgame.utils;

import android.view.View;
import android.view.Window;

public class ImmersiveUtils {
    public static void enableImmersiveMode(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(window));
    }
}
