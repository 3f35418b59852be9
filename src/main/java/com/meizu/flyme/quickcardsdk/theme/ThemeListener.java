/*
 * Single-method callback that ThemeManager notifies with the new mode on setThemeMode.
 */
package com.meizu.flyme.quickcardsdk.theme;

public interface ThemeListener {
    void onThemeChanged(ThemeMode themeMode);
}
