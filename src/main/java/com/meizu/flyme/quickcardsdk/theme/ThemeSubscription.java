/*
 * Connects one Themeable to theme changes without keeping it alive. create returns a subscription
 * only while ThemeManager is enabled, subscribe applies the current mode at once and then listens
 * on EventBus, and dispose ends that listening.
 */
package com.meizu.flyme.quickcardsdk.theme;

import androidx.annotation.NonNull;

import com.meizu.flyme.quickcardsdk.widget.theme.Themeable;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;

public class ThemeSubscription  {
    WeakReference<Themeable> listener;
    private Disposable disposable;

    public ThemeSubscription(@NonNull Themeable listener) {
        this.listener = new WeakReference<>(listener);
    }

    // Returns null while theming is not enabled.
    public static ThemeSubscription create(@NonNull Themeable listener) {
        if(ThemeManager.getInstance().isEnabled()) {
            return new ThemeSubscription(listener);
        }
        return null;
    }

    /**
     * Clearing the field makes any later dispose call do nothing.
     */
    public void dispose() {
        if(disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * The Themeable passed here gets the current mode right away, while later events go to the one
     * given at construction. A second call overwrites the stored disposable, so dispose then ends
     * only the latest subscription.
     */
    public void subscribe(@NonNull Themeable listener) {
        listener.applyTheme(ThemeManager.getInstance().getThemeMode());
        disposable = EventBus.getInstance().subscribe(ThemeMode.class, new ThemeConsumer(this));
    }
}
