/*
 * Builds management-screen events and sends them through the service registered as "statistics".
 * These cover clearing data, removing a package, showing the space screen, and the push and
 * direct-URL switches. The service is looked up once, when the singleton is first created, so it
 * must be registered before the first getInstance call. If it is missing, the provider stays null
 * and every report method returns without sending.
 */
package com.meizu.minigame.sdk.providers.statistics;

import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.statistics.StatisticsService;

import java.util.HashMap;
import java.util.Map;

public final class StatisticsReporter {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile StatisticsReporter instance;
    
    private StatisticsService provider;

    private StatisticsReporter() {
        this.provider = (StatisticsService) ServiceRegistry.getInstance().getService("statistics");
    }

    public static StatisticsReporter getInstance() {
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Each report builds a fresh map with the package under property_target and the int argument
     * turned into text with String.valueOf, so an action of 1 is sent as "1".
     */
    public void reportClearDataClick(String packageName, int action) {
        if (provider == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("property_target", packageName);
        params.put("property_dialog_click__status", String.valueOf(action));
        this.provider.trackEvent("action_manager_clear_data_click", params);
    }

    public void reportRemoveRpk(String packageName, String historyDeleteSource) {
        if (provider == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("property_target", packageName);
        params.put("property_history_delete_source", historyDeleteSource);
        this.provider.trackEvent("action_remove_rpk", params);
    }

    public void reportShowManagerSpace() {
        if (provider == null) {
            return;
        }
        // Without the cast, null would pick the more specific HashMap overload; the cast routes
        // this event to the Map<String,String> one.
        this.provider.trackEvent("action_show_manager_space", (Map)null);
    }

    public void reportPushClick(String packageName, int status) {
        if (provider == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("property_target", packageName);
        params.put("property_switch_click_status", String.valueOf(status));
        this.provider.trackEvent("action_manager_push_click", params);
    }

    public void reportUrlDirectClick(String packageName, int status) {
        if (provider == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("property_target", packageName);
        params.put("property_switch_click_status", String.valueOf(status));
        this.provider.trackEvent("action_manager_url_direct_click", params);
    }
}
