/*
 * Handles a failed campaign request stream. It logs the throwable, tells the subscriber callback
 * that the load failed with code 404, and then passes the throwable to the request's rethrowFatal.
 */
package com.meizu.quickgamead.oneway;

import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final OnewayNativeAdRequest owner;
    final SubscribeCallback callback;

    ErrorConsumer(final OnewayNativeAdRequest owner, SubscribeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Utils.logE("NativeAdRequest", "error ........" + throwable.toString());
        // Every kind of error is sent with the same code 404, so LoadCallback shows it to the
        // listener as a network error whatever the real cause was.
        callback.onSubscribeFail(404);
        owner.rethrowFatal(throwable);
    }
}
