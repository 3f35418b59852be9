package com.meizu.play.quickgame;

import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Dispatch core callback events to JavaScript.
 */
public class JsCallbacks {

    /**
     * The "type" string is passed on as the callback argument text, and typeId picks success, fail
     * or complete. A null or destroyed activity drops the callback after logging it.
     */
    public static void evalOnGlThread(AppActivity activity, String name, String type, int typeId) {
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
        activity.runOnGLThread(new CallbackTask(typeId, name, type));
    }

    public static void dispatchComplete(String functionName, String object) {
        // For name "login" and object "{code:0}" this gives
        // "if(Meizu.login_complete)Meizu.login_complete({code:0})". The object text is pasted in
        // as is, so it must be a valid JavaScript expression.
        final String format = completeScript(functionName, "Meizu") + "(" + object + ")";
        Utils.log("QgApi", "evalCallBackCompleteString evalString =" + format);
        Cocos2dxJavascriptJavaBridge.evalString(format);
    }

    public static void dispatchFail(String functionName, String object) {
        final String format = failScript(functionName, "Meizu")
                + "(" + object + ")";
        Utils.log("QgApi", "evalCallBackFailString evalString =" + format);
        Cocos2dxJavascriptJavaBridge.evalString(format);
    }

    public static void dispatchSuccess(String functionName, String object) {
        final String format = successScript(functionName, "Meizu")
                + "(" + object + ")";

        Utils.log("QgApi", "evalCallBackSuccessString evalString =" + format);
        Cocos2dxJavascriptJavaBridge.evalString(format);
    }

    /**
     * Builds a JS expression that yields the callback only if it is defined.
     */
    private static String completeScript(String id, String prefix) {
        final String format = prefix + "." + id + "_complete";
        // The "if(X)X" form calls the handler only when the game defined it, so a missing handler
        // is skipped.
        return String.format("if(%s)%s", format, format);
    }
    private static String failScript(String id, String prefix) {
        final String format = prefix + "." + id + "_fail";
        return String.format("if(%s)%s", format, format);
    }

    private static String successScript(String id, String prefix) {
        final String format = prefix + "." + id + "_success";
        return String.format("if(%s)%s", format, format);
    }
}
