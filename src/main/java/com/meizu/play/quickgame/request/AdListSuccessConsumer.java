/*
 * Success handler for the ad list request that unwraps the HttpResult and passes only the
 * AdsListBean to the callback.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.net.entity.HttpResult;
import com.meizu.play.quickgame.utils.Utils;

class AdListSuccessConsumer implements io.reactivex.functions.Consumer<HttpResult<AdsListBean>> {
    final AdListRequest parent;
    final SubscribeCallback callback;
    AdListSuccessConsumer(AdListRequest parent, SubscribeCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }
    @Override
    public void accept(HttpResult<AdsListBean> value) throws Exception {
        Utils.log(AdListRequest.TAG, "subscribe , AdListBean = " + value);
        // A reply whose data is null is reported as failure code 404, the same code the error
        // handler uses, so callers see both cases alike.
        if (value.getData() == null) {
            Utils.log(AdListRequest.TAG, "subscribe Error , value is null");
            callback.onSubscribeFail(404);
            return;
        }
        callback.onSubscribeSuccess(value.getData());
    }
}
