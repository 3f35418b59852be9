/*
 * Reads the primary clipboard and reports it to the game's JavaScript through the Cocos2d-x
 * bridge. Each path evaluates one of Meizu.getClipboardData_fail or Meizu.getClipboardData_success
 * and then Meizu.getClipboardData_complete.
 */
package com.meizu.play.quickgame.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

class GetClipboardTask implements Runnable {
  final DeviceHelper helper;
  final ClipboardManager clipboard;

  GetClipboardTask(DeviceHelper helper, ClipboardManager clipboard) {
    this.helper = helper;
    this.clipboard = clipboard;
  }

  @Override
  public void run() {
    StringBuilder clipBoard;
    ClipData clipData;
    // Reading the clip can throw, and that path reports the exception and returns before the text
    // is looked at.
    try {
      clipData = clipboard.getPrimaryClip();
      Utils.log("DeviceHelper", "getClipBoard clipData = " + clipData);
    } catch (Exception e) {
      // The exception text goes into the call as a quoted string.
      clipBoard = new StringBuilder().append("Meizu.getClipboardData_fail(")
          .append(JSONObject.quote(e.toString()))
          .append(")");
      Cocos2dxJavascriptJavaBridge.evalString(clipBoard.toString());
      Cocos2dxJavascriptJavaBridge.evalString("Meizu.getClipboardData_complete()");
      return;
    }
    // Stays empty when the clip is null or has no items, and the emptiness check below then
    // reports a failure.
    String msg = "";
    if (clipData != null && clipData.getItemCount() > 0) {
      // Items holding only a URI or an intent have no text
      CharSequence text = clipData.getItemAt(0).getText();
      msg = text == null ? "" : text.toString();
      Utils.log("DeviceHelper", "getClipBoard msg: msg = " + msg);
    }
    JSONObject data = new JSONObject();
    try {
      data.put("data", msg);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Empty text counts as a failure, so fail is called with no argument and the data object built
    // above goes unused.
    if (TextUtils.isEmpty(msg)) {
      clipBoard = new StringBuilder().append("Meizu.getClipboardData_fail()");
      Cocos2dxJavascriptJavaBridge.evalString(clipBoard.toString());
      Cocos2dxJavascriptJavaBridge.evalString("Meizu.getClipboardData_complete()");
      return;
    }
    // The object is passed as it is, so clipboard text hi gives
    // Meizu.getClipboardData_success({"data":"hi"}).
    clipBoard = new StringBuilder().append("Meizu.getClipboardData_success(")
        .append(data.toString())
        .append(")");
    Cocos2dxJavascriptJavaBridge.evalString(clipBoard.toString());
    Cocos2dxJavascriptJavaBridge.evalString("Meizu.getClipboardData_complete()");
  }
}
