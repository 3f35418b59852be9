/*
 * Runnable that builds the IMEI result script through the helper, logs it and evaluates it in the
 * Cocos2d-x JavaScript engine.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class ImeiEvalTask implements Runnable {
  final DeviceHelper helper;
  final String imei;

  ImeiEvalTask(DeviceHelper helper, String imei) {
    this.helper = helper;
    this.imei = imei;
  }

  @Override
  public void run() {
    String jsEvalString = helper.buildImeiResult(imei);
    Utils.log("DeviceHelper", "getIMEI: jsEvalString = " + jsEvalString);
    // Unlike EvalJsTask, the script goes to the Cocos2d-x bridge with no "javascript:" prefix.
    Cocos2dxJavascriptJavaBridge.evalString(jsEvalString);
  }
}
