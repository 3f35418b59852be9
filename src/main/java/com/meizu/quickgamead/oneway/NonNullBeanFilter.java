package com.meizu.quickgamead.oneway;

import com.meizu.play.quickgame.bean.OnewayNativeDataBean;

import e.a.d.p;

import io.reactivex.annotations.NonNull;

class NonNullBeanFilter implements p<OnewayNativeDataBean> {
    final OnewayNativeAdRequest owner;

    NonNullBeanFilter(OnewayNativeAdRequest owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(@NonNull OnewayNativeDataBean onewayNativeDataBean) throws Exception {
        return onewayNativeDataBean != null;
    }
}
