package com.meizu.play.quickgame;

import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Dispatch core callback events to JavaScript.
 */
public class JsCallbacks {

    /**
     * The argument string is passed on as the callback argument text, and status picks success,
     * fail or complete. A null or destroyed activity drops the callback after logging it.
     */
    public static void evalOnGlThread(AppActivity activity, String name, String argument, int status) {
        if (activity == null) {
            Utils.logE("QgApi", "Error evalMzString app activity is null");
            return;
        }

        // checks whether activity was destroyed
        if (activity.isDestroyed()) {
            Utils.log("QgApi", "Error is Destroy stop evalString");
            return;
        }
        // Runs the dispatch later on the GL thread, not on the caller's thread.
        activity.runOnGLThread(new CallbackTask(status, name, argument));
    }

    public static void dispatchComplete(String functionName, String object) {
        // For name "login" and object "{code:0}" this gives
        // "if(Meizu.login_complete)Meizu.login_complete({code:0})". The object text is pasted in
        // as is, so it must be a valid JavaScript expression.
        final String script = completeScript(functionName, "Meizu") + "(" + object + ")";
        Utils.log("QgApi", "evalCallBackCompleteString evalString =" + script);
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }

    public static void dispatchFail(String functionName, String object) {
        final String script = failScript(functionName, "Meizu")
                + "(" + object + ")";
        Utils.log("QgApi", "evalCallBackFailString evalString =" + script);
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }

    public static void dispatchSuccess(String functionName, String object) {
        final String script = successScript(functionName, "Meizu")
                + "(" + object + ")";

        Utils.log("QgApi", "evalCallBackSuccessString evalString =" + script);
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }

    /**
     * Builds a JS expression that yields the callback only if it is defined.
     */
    private static String completeScript(String id, String prefix) {
        final String callback = prefix + "." + id + "_complete";
        // The "if(X)X" form calls the handler only when the game defined it, so a missing handler
        // is skipped.
        return String.format("if(%s)%s", callback, callback);
    }
    private static String failScript(String id, String prefix) {
        final String callback = prefix + "." + id + "_fail";
        return String.format("if(%s)%s", callback, callback);
    }

    private static String successScript(String id, String prefix) {
        final String callback = prefix + "." + id + "_success";
        return String.format("if(%s)%s", callback, callback);
    }
}
