/*
 * A predicate in the campaign request stream that passes only non-null response beans, so only
 * those reach the success consumer.
 */
package com.meizu.quickgamead.oneway;

import com.meizu.play.quickgame.bean.OnewayNativeDataBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

class NonNullBeanFilter implements Predicate<OnewayNativeDataBean> {
    final OnewayNativeAdRequest owner;

    NonNullBeanFilter(OnewayNativeAdRequest owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(@NonNull OnewayNativeDataBean onewayNativeDataBean) throws Exception {
        return onewayNativeDataBean != null;
    }
}
