/*
 * Receives each non-null bean from the campaign stream on the main thread and passes it unchanged
 * to the subscriber callback's onSubscribeSuccess. Status checks such as errorCode 200 are made in
 * the callback, not here.
 */
package com.meizu.quickgamead.oneway;

import com.meizu.play.quickgame.bean.OnewayNativeDataBean;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.functions.Consumer;

class SuccessConsumer implements Consumer<OnewayNativeDataBean> {
    final OnewayNativeAdRequest owner;
    final SubscribeCallback callback;

    SuccessConsumer(OnewayNativeAdRequest owner, SubscribeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(OnewayNativeDataBean onewayNativeDataBean) throws Exception {
        Utils.log("NativeAdRequest", "subscribe , OnewayNativeDataBean = " + onewayNativeDataBean);
        callback.onSubscribeSuccess(onewayNativeDataBean);
    }
}
