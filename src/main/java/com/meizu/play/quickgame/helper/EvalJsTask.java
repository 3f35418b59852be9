/*
 * Runnable that builds the IMEI result script through the helper and loads it, prefixed with
 * "javascript:", into the web view of the helper's activity, which must be an AppActivity.
 */
package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.activity.AppActivity;

class EvalJsTask implements Runnable {
  final DeviceHelper helper;
  final String imei;

  EvalJsTask(DeviceHelper helper, String imei) {
    this.helper = helper;
    this.imei = imei;
  }

  @Override
  public void run() {
    String jsEvalString = helper.buildImeiResult(imei);
    ((AppActivity) helper.activity).callWebViewJs("javascript:" + jsEvalString);
  }
}
