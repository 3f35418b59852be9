/*
 * Receives ThemeMode events for one ThemeSubscription and applies each one to that subscription's
 * Themeable. It reads the Themeable through its weak reference on every event and skips the event
 * once the Themeable has been collected.
 */
package com.meizu.flyme.quickcardsdk.theme;

import com.meizu.flyme.quickcardsdk.widget.theme.Themeable;

import io.reactivex.functions.Consumer;

class ThemeConsumer implements Consumer<ThemeMode> {
    final ThemeSubscription owner;

    ThemeConsumer(ThemeSubscription owner) {
        this.owner = owner;
    }

    @Override
    public void accept(ThemeMode themeMode) throws Exception {
        Themeable themeable = owner.listener.get();
        if (themeable != null) {
            themeable.applyTheme(themeMode);
        }
    }
}
