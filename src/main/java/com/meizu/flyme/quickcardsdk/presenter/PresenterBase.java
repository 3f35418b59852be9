/*
 * Holds the attached view through a WeakReference, so the presenter does not keep it alive.
 * getView returns null before attach, after detach, or once the view is collected.
 */
package com.meizu.flyme.quickcardsdk.presenter;

import com.meizu.flyme.quickcardsdk.callback.ErrorCallback;

import java.lang.ref.WeakReference;

public abstract class PresenterBase {
    private WeakReference<ErrorCallback> viewRef;

    public void attach(ErrorCallback view) {
        viewRef = new WeakReference<>(view);
    }

    public ErrorCallback getView() {
        return viewRef != null && viewRef.get() != null ? viewRef.get() : null;
    }

    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
