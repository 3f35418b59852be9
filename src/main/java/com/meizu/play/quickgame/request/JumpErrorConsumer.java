/*
 * Error handler for the game jump check that logs the throwable at error level and reports failure
 * code 404 for any error.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.functions.Consumer;

class JumpErrorConsumer implements Consumer<Throwable> {
    final JumpRequest parent;
    final SubscribeCallback callback;

    JumpErrorConsumer(JumpRequest parent, SubscribeCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Only errors raised after subscription arrive here; an exception thrown while
        // JumpRequest.loadData builds the call does not.
        Utils.logE(JumpRequest.TAG, "error ........" + throwable.toString());
        callback.onSubscribeFail(404);
    }
}
