/*
 * Shortcut-chain handler that asks the "shorucut" service for shortcut permission. It acts only
 * when that service's action type is 1. Otherwise, or when permission is not granted, it delegates
 * to the next handler. It passes the activity, package, type and the launch source's chain channel
 * to the service.
 */
package com.meizu.minigame.sdk.shortcut.handler;

import android.app.Activity;

import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.play.quickgame.utils.Utils;

public class ShortCutHandler extends RequestHandler{
    private final  String tag = "ShortCutHandler";
    private Activity activity;
    private String pkg;
    private int type;

    public ShortCutHandler (Activity activity,String pkg,int type){
        this.activity = activity;
        this.pkg = pkg;
        this.type = type;
    }

    @Override
    public boolean handleRequest(HandleRequest request) {
        ShortcutHandler provider = (ShortcutHandler) ServiceRegistry
                .getInstance().getService("shorucut");
        if (1 !=provider.getActionType() ) {
            return passToNext(request);
        }

        ShortcutHandler shortcutHandler = (ShortcutHandler) ServiceRegistry
                .getInstance().getService("shorucut");
        boolean onDesktop = false;
        // Without the service, onDesktop stays false, so the permission request below is still
        // attempted.
        if(shortcutHandler != null){
            onDesktop = shortcutHandler.isOnDesktop(activity,pkg);
        }

        String sourceChannel = SourceChannelUtil.getSourceChainChannel();
        Utils.log(tag, "handleRequest hasRequest ="+onDesktop + " sourceChannel ="+sourceChannel);
        // Permission is requested only when the shortcut is not already on the desktop. A true
        // result marks the request handled and stops the chain.
        if(!onDesktop && provider.requestPermission(activity,pkg,type,sourceChannel)){
            request.handled = true;
            return true;
        }
        return passToNext(request);
    }

    /**
     * Returns false at the end of the chain.
     */
    private boolean passToNext(HandleRequest request) {
        if (getNext() != null) {
            return getNext().handleRequest(request);
        }
        return false;
    }
}
