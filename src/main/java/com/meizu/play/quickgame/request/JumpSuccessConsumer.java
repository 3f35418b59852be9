/*
 * Success handler for the game jump check that logs the HttpResultJump and passes it unchanged to
 * the callback.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.net.entity.HttpResultJump;
import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.functions.Consumer;

class JumpSuccessConsumer implements Consumer<HttpResultJump> {
    final JumpRequest parent;
    final SubscribeCallback callback;

    JumpSuccessConsumer(JumpRequest parent, SubscribeCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void accept(HttpResultJump httpResultJump) throws Exception {
        // There is no payload check here. Any result that arrives has already passed
        // NonNullJumpFilter, so the toString call has a non-null receiver.
        Utils.log(JumpRequest.TAG, "subscribe , httpResultJump = " + httpResultJump.toString());
        callback.onSubscribeSuccess(httpResultJump);
    }
}
