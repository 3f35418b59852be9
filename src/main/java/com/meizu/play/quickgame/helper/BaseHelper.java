/*
 * Base for EventBus-driven helpers: the constructor registers the instance with the default bus so
 * its subscriber methods get events, and destroy() unregisters it.
 */
package com.meizu.play.quickgame.helper;

import com.google.gson.Gson;
import com.meizu.play.quickgame.bean.ErrorInfo;

import org.greenrobot.eventbus.EventBus;

public class BaseHelper {
  public BaseHelper() {
    EventBus.getDefault().register(this);
  }

  /**
   * Serializes the code and message as an ErrorInfo through Gson and returns the JSON text.
   */
  public String createErronJson(int result, String error) {
    ErrorInfo errorInfo = new ErrorInfo(result, error);
    Gson serializer = new Gson();
    return serializer.toJson(errorInfo);
  }

  public void destroy() {
    EventBus.getDefault().unregister(this);
  }
}
