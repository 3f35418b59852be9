/*
 * Process-wide holder of the current theme mode, which starts at DAY_MODE, plus a flag that
 * ThemeSubscription.create checks. setThemeMode stores the mode, tells the weakly held listener if
 * it is still alive, and then posts the mode on EventBus.
 */
package com.meizu.flyme.quickcardsdk.theme;

import java.lang.ref.WeakReference;

public class ThemeManager {
    private ThemeMode themeMode;
    private WeakReference<ThemeListener> listener;
    /**
     * Stays false until enable is called; no method here sets it back.
     */
    private boolean enabled = false;

    public ThemeManager() {
        themeMode = ThemeMode.DAY_MODE;
    }

    public static ThemeManager getInstance() {
        return InstanceHolder.instance;
    }

    public void enable() {
        enabled = true;
    }

    public void setThemeMode(ThemeMode mode) {
        themeMode = mode;
        if (listener != null && listener.get() != null) {
            listener.get().onThemeChanged(mode);
        }
        EventBus.getInstance().post(mode);
    }

    public ThemeMode getThemeMode() {
        return themeMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static class InstanceHolder {
        private static ThemeManager instance = new ThemeManager();
    }
}
