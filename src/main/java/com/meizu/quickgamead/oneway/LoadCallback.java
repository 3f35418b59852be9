/*
 * Receives the result of one native ad load and passes it on to the owning ad's listener. A
 * response with errorCode 200 is stored as the current ad and sent to onLoadWithData as JSON. Any
 * other code, or a transport failure, goes to onError, and then trackAdStatus is called with the
 * placement id this callback was built with.
 */
package com.meizu.quickgamead.oneway;

import com.meizu.play.quickgame.bean.OnewayNativeDataBean;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.utils.Utils;

class LoadCallback implements SubscribeCallback<OnewayNativeDataBean> {
    final OnewayNativeAdImpl owner;
    final String adId;

    LoadCallback(OnewayNativeAdImpl owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public void onSubscribeSuccess(OnewayNativeDataBean onewayNativeDataBean) {
        Utils.log("QuickGameOneWayNativeAdImpl", "onSubscribeSuccess onewayNativeDataBean =" + onewayNativeDataBean);

        // The server status is carried inside the bean, so a response that was delivered can still
        // be an error and is handled like a failure.
        if (onewayNativeDataBean.getErrorCode() == 200) {
            if (owner.adListener != null) {
                // Storing the bean is what later lets reportAd and reportClick find the tracking
                // URLs and click data. It is only stored while a listener is set.
                owner.nativeAdData = onewayNativeDataBean;
                owner.adListener.onLoadWithData(owner.toNativeAdJson(onewayNativeDataBean));
            }
        } else {
            if (owner.adListener != null) {
                owner.adListener.onError(onewayNativeDataBean.getErrorCode(), onewayNativeDataBean.getMessage());
            }
            owner.trackAdStatus(owner.activity, adId);
        }
    }

    @Override
    public void onSubscribeFail(int errorCode) {
        Utils.log("QuickGameOneWayNativeAdImpl", "onSubscribeFail code =" + errorCode);
        if (owner.adListener != null) {
            // A transport failure has no server message, so a fixed network-error text is sent
            // with the code.
            owner.adListener.onError(errorCode, "网络异常");
        }
        owner.trackAdStatus(owner.activity, adId);
    }
}
