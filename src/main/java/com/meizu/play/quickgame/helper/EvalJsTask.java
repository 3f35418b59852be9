package com.meizu.play.quickgame.helper;

import com.meizu.play.quickgame.activity.AppActivity;

/**
 * Sends the same result as ImeiEvalTask, but to the WebView. A "javascript:" URL is evaluated
 * there as script.
 */
class EvalJsTask implements Runnable {
  final DeviceHelper helper;
  final String script;

  EvalJsTask(DeviceHelper helper, String script) {
    this.helper = helper;
    this.script = script;
  }

  @Override
  public void run() {
    String jsEvalString = helper.buildImeiResult(script);
    ((AppActivity) helper.activity).callWebViewJs("javascript:" + jsEvalString);
  }
}
