/*
 * Click handler for the dialog's confirm button, the mirror of the cancel listener. It sends
 * showModal {"confirm":true,"cancel":false} with last argument 1, or the quoted exception text
 * with 2 on failure, and always finishes with empty data and 3.
 */
package com.meizu.play.quickgame.helper;

import android.content.DialogInterface;

import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;

import org.json.JSONObject;

class ShowModalConfirmListener implements DialogInterface.OnClickListener {
  final UiHelper helper;

  ShowModalConfirmListener(UiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    JSONObject json = new JSONObject();
    try {
      json.put("confirm", true);
      json.put("cancel", false);
      JsCallbacks.evalOnGlThread((AppActivity) helper.mActivity, "showModal", json.toString(),
          1);
    } catch (Exception e) {
      e.printStackTrace();
      JsCallbacks.evalOnGlThread((AppActivity) helper.mActivity, "showModal", JSONObject.quote(e.toString()), 2);
    }
    // Reached after either branch above, so the call with 3 comes after the result or error call.
    JsCallbacks.evalOnGlThread((AppActivity) helper.mActivity, "showModal", "", 3);
  }
}
