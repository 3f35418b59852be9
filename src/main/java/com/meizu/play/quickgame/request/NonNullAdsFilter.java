/*
 * Predicate for the ad list stream that keeps any non-null HttpResult. A result failing it is
 * dropped, so neither consumer runs for it.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.net.entity.HttpResult;

import io.reactivex.functions.Predicate;

final class NonNullAdsFilter implements Predicate<HttpResult<AdsListBean>> {
    @Override
    public boolean test(HttpResult<AdsListBean> httpResult) {
        return httpResult != null;
    }

}
