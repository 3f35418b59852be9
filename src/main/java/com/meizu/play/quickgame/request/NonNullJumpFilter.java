/*
 * Keeps any non-null jump result; a result that fails the test reaches neither consumer.
 */
package com.meizu.play.quickgame.request;

import com.meizu.play.quickgame.net.entity.HttpResultJump;

import io.reactivex.functions.Predicate;

final class NonNullJumpFilter implements Predicate<HttpResultJump> {

    @Override
    public boolean test(HttpResultJump httpResultJump){
        return httpResultJump != null;
    }

}
