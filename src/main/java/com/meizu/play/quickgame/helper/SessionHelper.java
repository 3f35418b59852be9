/*
 * In-memory session storage for the game, driven by PairEvents on the EventBus. Each PairEvent
 * reaches all four subscriber methods, and each one acts only when the event name matches its own
 * action. getItem answers JavaScript on the GL thread through SendSuccessTask and sendSuccessMsg.
 * The map is static, so every instance shares it, and it keeps its contents until a clear event or
 * destroy() empties it.
 */
package com.meizu.play.quickgame.helper;

import android.app.Activity;

import com.meizu.play.quickgame.event.PairEvent;
import com.meizu.play.quickgame.utils.Utils;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SessionHelper extends BaseHelper {
  /**
   * The POSTING handlers run on the thread that posts the event, so that thread is the one
   * touching this map.
   */
  private static HashMap<String, String> storage = new HashMap<>();
  private final Activity activity;

  public SessionHelper(Activity activity) {
    this.activity = activity;
  }

  public static HashMap<String, String> getStorage() {
    return storage;
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void getItem(PairEvent pairEvent) {
    if ("getItem".equals(pairEvent.getName())) {
      if (storage != null) {
        // A missing key yields null, which sendSuccessMsg turns into the string "null".
        String sessionValue = storage.get(pairEvent.getFirst());
        Utils.log("SessionHelper", "getSessionValue =" + sessionValue);
        ((Cocos2dxActivity) activity).runOnGLThread(new SendSuccessTask(this, sessionValue));
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void setItem(PairEvent pairEvent) {
    if ("setItem".equals(pairEvent.getName())) {
      if (storage != null) {
        // Storing under an existing key replaces the earlier value.
        storage.put(pairEvent.getFirst(), pairEvent.getSecond());
      }
    }
  }

  @Override
  public void destroy() {
    super.destroy();
    Utils.log("SessionHelper", "destroy");
    // Because the map is static, destroying any one instance empties the values stored by all of
    // them.
    if (storage != null) {
      storage.clear();
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void removeItem(PairEvent pairEvent) {
    if ("removeItem".equals(pairEvent.getName())) {
      if (storage != null) {
        storage.remove(pairEvent.getFirst());
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void clear(PairEvent pairEvent) {
    if ("clear".equals(pairEvent.getName())) {
      if (storage != null) {
        storage.clear();
      }
      Utils.log("SessionHelper", "mHashMap clear");
    }
  }

  final void sendSuccessMsg(String jsMsg) {
    // String.valueOf turns null into "null", and quote escapes quotes and backslashes, so the
    // value stays one string literal, e.g. abc gives Meizu.sessionStorage_success("abc").
    String jsEvalString = "Meizu.sessionStorage_success(" + JSONObject.quote(String.valueOf(jsMsg)) + ")";
    Utils.log("SessionHelper", "sendSuccessMsg =" + jsEvalString);
    Cocos2dxJavascriptJavaBridge.evalString(jsEvalString);
  }
}
