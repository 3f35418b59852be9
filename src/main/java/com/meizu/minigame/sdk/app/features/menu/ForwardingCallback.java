/*
 * Adapts a RequestCallback to a BadgeCallback by relaying onError and onSuccess unchanged, passing
 * on the exception or the result object as it is, with no filtering and no thread switch of its
 * own.
 */
package com.meizu.minigame.sdk.app.features.menu;

import com.meizu.minigame.sdk.network.RequestCallback;
import com.meizu.minigame.sdk.runtime.ui.menu.BadgeCallback;

class ForwardingCallback implements RequestCallback {
    final MenuProviderImpl presenter;
    final BadgeCallback callback;

    ForwardingCallback(MenuProviderImpl presenter, BadgeCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onSuccess(Object object) {
        callback.onSuccess(object);
    }
}
