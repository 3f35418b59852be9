/*
 * Shortcut-chain handler for action type 2 that checks the channel whitelist and the recommend
 * show history. On every path its result comes from the next handler, and it never sets
 * request.handled itself.
 */
package com.meizu.minigame.sdk.shortcut.handler;

import android.app.Activity;

import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.shortcut.util.RecommendUtil;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.play.quickgame.utils.Utils;

public class ShowRecommendHandler extends RequestHandler{

    private  Activity activity;

    public ShowRecommendHandler(Activity activity){
       this.activity =activity ;
    }

    @Override
    public boolean handleRequest(HandleRequest request) {
        ShortcutHandler provider = (ShortcutHandler) ServiceRegistry
                .getInstance().getService("shorucut");
        // The log line calls isInWhiteList, so that check runs once here and again below.
        Utils.log("ShowRecommendHandler","handleRequest provider ="+provider.getActionType()  +
                "RecommendUtil.isInWhiteList() = "+RecommendUtil.isInWhiteList() );
        // Any action type other than 2 delegates without checking the history.
        if (2 !=provider.getActionType() ) {
            return passToNext(request);
        }
        // Whitelisted channels skip the show-history check.
        if(RecommendUtil.isInWhiteList()){
            return passToNext(request);
        }
        // The exit frequency is passed as the record offset checked against the 24-hour limit.
        boolean shouldShowRecommend = RecommendUtil.shouldShowRecommend(activity, provider.getExitFrequency());
        if(!shouldShowRecommend){
            return passToNext(request);
        }

        return passToNext(request);
    }

    /**
     * Returns false when no next handler is set.
     */
    private boolean passToNext(HandleRequest request) {
        if (getNext() != null) {
            return getNext().handleRequest(request);
        }
        return false;
    }
}
