/*
 * Builds a lookup array that turns each AppStateEvent.State ordinal into a case number, so a
 * switch can branch on the state: FOREGROUND gives 1, FOREGROUND_PRELOAD gives 2 and BACKGROUND
 * gives 3. Ordinals of any other constants keep the default 0.
 */
package com.meizu.minigame.sdk.platform.distribution.dispatch;

/**
 * Maps {@link AppStateEvent.State} ordinals to switch case labels.
 */
class AppStateSwitchMap {
    /**
     * Sized from values() so that every ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$meizu$minigame$sdk$platform$distribution$dispatch$AppStateEvent$State = new int[AppStateEvent.State.values().length];

    static {
        // Each store is wrapped on its own, so a constant that cannot be resolved at run time
        // leaves its slot at 0 and the other states are still mapped.
        try {
            $SwitchMap$com$meizu$minigame$sdk$platform$distribution$dispatch$AppStateEvent$State[AppStateEvent.State.FOREGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meizu$minigame$sdk$platform$distribution$dispatch$AppStateEvent$State[AppStateEvent.State.FOREGROUND_PRELOAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meizu$minigame$sdk$platform$distribution$dispatch$AppStateEvent$State[AppStateEvent.State.BACKGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
