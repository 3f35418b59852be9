/*
 * The two theme states; ThemeManager starts in DAY_MODE.
 */
package com.meizu.flyme.quickcardsdk.theme;

public enum ThemeMode {
    DAY_MODE,
    NIGHT_MODE
}
