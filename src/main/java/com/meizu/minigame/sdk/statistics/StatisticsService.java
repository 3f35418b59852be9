/*
 * Sink for statistics: track records an action on a target and sub-target, and trackEvent records
 * a named event.
 */
package com.meizu.minigame.sdk.statistics;

import java.util.HashMap;
import java.util.Map;

public interface StatisticsService {

    void track(String target, String subTarget, String action, Map<String, String> properties);

    void trackEvent(String eventName, Map<String, String> properties);

    /**
     * Calls whose map variable is declared HashMap resolve to this overload.
     */
    void trackEvent(String eventName, HashMap<String, String> properties);
}
