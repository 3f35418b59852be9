/*
 * Deferred JavaScript callback: JsCallbacks.evalOnGlThread posts one to the GL thread, where run
 * picks the matching JsCallbacks dispatch method.
 */
package com.meizu.play.quickgame;

final class CallbackTask implements Runnable {

    final int type;
    final String name;
    final String argument;

    CallbackTask(int type, String name, String argument) {
        this.type = type;
        this.name = name;
        this.argument = argument;
    }

    @Override
    public void run() {
        // 1 = success, 2 = fail, 3 = complete
        switch (type) {
            // Codes outside 1 to 3 match no case, so run does nothing for them.
            case 1:
                JsCallbacks.dispatchSuccess(name, argument);
                break;
            case 2:
                JsCallbacks.dispatchFail(name, argument);
                break;
            case 3:
                JsCallbacks.dispatchComplete(name, argument);
                break;
        }
    }
}
