/*
 * Predicate for the native-library stream that keeps any non-null HttpResult. A dropped result
 * reaches neither consumer.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.bean.JsbBean;
import com.meizu.play.quickgame.net.entity.HttpResult;

import io.reactivex.functions.Predicate;

final class NonNullJsbFilter implements Predicate<HttpResult<JsbBean>> {

    @Override
    public boolean test(HttpResult<JsbBean> jsbBeanHttpResult) throws Exception {
        return jsbBeanHttpResult != null;
    }
}
