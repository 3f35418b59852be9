/*
 * Error handler for the native-library request that logs the throwable and reports failure code
 * 404.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.utils.Utils;

class JsbErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final JsbRequest parent;
    final SubscribeCallback callback;
    JsbErrorConsumer(JsbRequest parent, SubscribeCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        // Logged with Utils.log, not logE as in the ad and jump error handlers. The callback gets
        // the same 404 for every throwable.
        Utils.log(JsbRequest.TAG, "error ........" + throwable.toString());
        callback.onSubscribeFail(404);
    }
}
