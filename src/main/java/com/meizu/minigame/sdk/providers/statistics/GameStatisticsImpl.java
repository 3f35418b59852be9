/*
 * Logs each game event and passes it to StatisticsManager.trackEvent only when params is a
 * HashMap; any other Map type, or null, is logged and dropped.
 */
package com.meizu.minigame.sdk.providers.statistics;

import android.util.Log;

import com.meizu.minigame.sdk.common.statistics.StatisticsManager;
import com.meizu.play.quickgame.utils.EventCallback;

import java.util.HashMap;
import java.util.Map;

public class GameStatisticsImpl implements EventCallback {

    @Override
    public void onEvent(String eventName, Map params) {
      Log.i("GameStatisticsImpl",
          "GameStatisticsImpl: eventName = " + eventName + ", params = " + params);
      if (params instanceof HashMap) {
        StatisticsManager.getInstance().trackEvent(eventName, (HashMap) params);
      }
    }
}
