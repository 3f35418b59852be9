/*
 * Success handler for the native-library request that passes the whole HttpResult to the callback.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.bean.JsbBean;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.net.entity.HttpResult;
import com.meizu.play.quickgame.utils.Utils;

class JsbSuccessConsumer implements io.reactivex.functions.Consumer<HttpResult<JsbBean>> {
    final JsbRequest parent;
    final SubscribeCallback callback;
    JsbSuccessConsumer(JsbRequest parent, SubscribeCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }
    @Override
    public void accept(HttpResult<JsbBean> value) throws Exception {
        Utils.log(JsbRequest.TAG, "subscribe , JsbBean = " + value.toString());
        // Unlike AdListSuccessConsumer, it does not check getData for null. The callback receives
        // the wrapper and must handle an empty payload itself.
        callback.onSubscribeSuccess(value);
    }
}
