/*
 * Error handler for the ad list request that logs the throwable at error level and reports failure
 * code 404.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.utils.Utils;

class AdListErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final AdListRequest parent;
    final SubscribeCallback callback;
    AdListErrorConsumer(AdListRequest parent, SubscribeCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        Utils.logE(AdListRequest.TAG, "error ........" + throwable.toString());
        callback.onSubscribeFail(404);
    }
}
