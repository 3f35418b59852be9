/*
 * Runnable that hands one script string to the Cocos2d-x JavaScript bridge; AccountHelper posts it
 * to the GL thread.
 */
package com.meizu.play.quickgame.helper.account;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class EvalStringTask implements Runnable {

    final AccountHelper accountHelper;
    final String script;

    EvalStringTask(AccountHelper accountHelper, String script) {
        this.accountHelper = accountHelper;
        this.script = script;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
