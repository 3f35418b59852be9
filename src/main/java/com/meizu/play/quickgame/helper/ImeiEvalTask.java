package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Sends the same result as EvalJsTask, but evaluates it in the Cocos JS engine and not the
 * WebView.
 */
class ImeiEvalTask implements Runnable {
  final DeviceHelper helper;
  final String script;

  ImeiEvalTask(DeviceHelper helper, String script) {
    this.helper = helper;
    this.script = script;
  }

  @Override
  public void run() {
    String jsEvalString = helper.buildImeiResult(script);
    Utils.log("DeviceHelper", "getIMEI: jsEvalString = " + jsEvalString);
    Cocos2dxJavascriptJavaBridge.evalString(jsEvalString);
  }
}
