/*
 * Runnable that grantPermission posts through runOnGLThread; it evaluates
 * Meizu.authorize_success() in the Cocos JavaScript engine to report a granted permission.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class AuthorizeSuccessTask implements Runnable {
    AuthorizeSuccessTask() {
    }

    public void run() {
        String jsEvalString = "Meizu.authorize_success()";
        Utils.log("PermissionHelper", "onEventRequestPermission: jsEvalString = " + jsEvalString);
        Cocos2dxJavascriptJavaBridge.evalString(jsEvalString);
    }
}
