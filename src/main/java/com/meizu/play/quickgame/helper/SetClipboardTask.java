/*
 * Writes the event's message to the primary clipboard as plain text and reports the outcome to
 * JavaScript. A clipboard exception or an empty message evaluates Meizu.setClipboardData_fail,
 * anything else evaluates Meizu.setClipboardData_success with the text, and each path ends with
 * Meizu.setClipboardData_complete.
 */
package com.meizu.play.quickgame.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.meizu.play.quickgame.event.ResultCodeEvent;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

class SetClipboardTask implements Runnable {
  final DeviceHelper helper;
  final ResultCodeEvent event;
  final ClipboardManager clipboard;

  SetClipboardTask(DeviceHelper helper, ResultCodeEvent event, ClipboardManager clipboard) {
    this.helper = helper;
    this.event = event;
    this.clipboard = clipboard;
  }

  @Override
  public void run() {
    String message = event.getMessage();
    // The clip has a null label, and an empty message is still written to the clipboard before it
    // is reported as a failure.
    ClipData clip = ClipData.newPlainText(null, message);
    String jsEvalString;
    try {
      clipboard.setPrimaryClip(clip);
    } catch (Exception e) {
      // The exception text is quoted so it reaches JavaScript as one string argument.
      jsEvalString = "Meizu.setClipboardData_fail(" + JSONObject.quote(e.toString()) + ")";
      Cocos2dxJavascriptJavaBridge.evalString(jsEvalString);
      Cocos2dxJavascriptJavaBridge.evalString("Meizu.setClipboardData_complete()");
      return;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("data", message);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(message)) {
      jsEvalString = "Meizu.setClipboardData_fail()";
    } else {
      // For example, the message hi gives Meizu.setClipboardData_success({"data":"hi"}).
      jsEvalString = "Meizu.setClipboardData_success(" + json.toString() + ")";
    }
    Cocos2dxJavascriptJavaBridge.evalString(jsEvalString);
    Cocos2dxJavascriptJavaBridge.evalString("Meizu.setClipboardData_complete()");
  }
}
