/*
 * Turns app events into calls on the StatisticsService found in ServiceRegistry under
 * "statistics"; these events include shortcut prompts, menu and app-center clicks, installs and
 * favourites. Each report method builds a fresh property map and sends it in one of two ways:
 * through track, keyed by sub-package name, "app" and an action, or through trackEvent under a
 * fixed event name. Some methods send both. The service is looked up once, when the shared
 * instance is first created, and report methods that check it return early when it is null.
 */
package com.meizu.minigame.sdk.statistics;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meizu.minigame.sdk.platform.distribution.DistributionService;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.diagnostics.StackTraceFormatter;

import java.util.HashMap;
import java.util.Map;

public class StatisticsManager {

    /**
     * Null when no service was registered at construction time; it is never looked up again.
     */
    private StatisticsService statistics;

    private StatisticsManager() {
        // A registered object of another type makes this cast throw, so the first getInstance call
        // fails.
        statistics = (StatisticsService) ServiceRegistry.getInstance().get("statistics");
    }

    /**
     * The holder class is initialized on first use, so the constructor runs once, at the first
     * call, and the service must be registered before then.
     */
    public static StatisticsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void reportDsStart(String subPackageName) {
        if (statistics == null) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_target", subPackageName);
        statistics.trackEvent("action_ds_start", properties);
    }

    /**
     * App-center events send the sub-package as property_source rather than property_target, with
     * the position as decimal text, e.g. 3 becomes "3".
     */
    public void reportAppCenterClick(String subPackageName, int position) {
        if (statistics == null) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_source", subPackageName);
        properties.put("property_center", Integer.toString(position));
        statistics.trackEvent("action_click_appCenter", properties);
    }

    public void reportAppMenuItemClick(String subPackageName, int itemIndex, String itemText) {
        if (statistics == null) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_target", subPackageName);
        properties.put("property_menu_index", String.valueOf(itemIndex));
        // The index is sent as text, e.g. 0 becomes "0", and a null item text is stored as a null
        // value.
        properties.put("property_menu_name", itemText);
        statistics.trackEvent("action_click_appMenuItem", properties);
    }

    public void reportScheduleInstall(String subPackageName, LaunchSource launchSource) {
        if (statistics == null) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        if (launchSource != null) {
            // The sourceJson key is left out entirely when there is no launch source.
            properties.put("sourceJson", launchSource.toJson().toString());
        }
        statistics.track(subPackageName, "app", "scheduleInstall", properties);
    }

    public void reportCreateShortcut(String subPackageName, LaunchSource launchSource, String pkgCategory) {
        if (statistics == null) {
            return;
        }

        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_target", subPackageName);

        String scene = null;
        if (launchSource != null) {
            // A missing or empty scene is reported as "other".
            scene = launchSource.getExtras().get("scene");
        }
        if (TextUtils.isEmpty(scene)) {
            scene = "other";
        }

        String property_source = null;
        if (launchSource != null) {
            property_source = launchSource.getExtras().get("original");
        }
        // The "original" extra holds JSON whose "extra" field is itself a JSON string, so it is
        // parsed twice. For example, {"extra":"{\"source_chain_channel\":\"abc\"}"} reports source
        // "abc". Without an "original" value the source is the empty string.
        if (!TextUtils.isEmpty(property_source)) {
            JSONObject jsonObject = JSON.parseObject(property_source);
            String extraStr = jsonObject.getString("extra");
            jsonObject = JSON.parseObject(extraStr);
            property_source = jsonObject.getString("source_chain_channel");
        } else {
            property_source = "";
        }

        properties.put("property_source", property_source);
        properties.put("property_scene", scene);

        String event = null;
        // Only the "game" category produces an event; any other category, including null, reports
        // nothing.
        if ("game".equals(pkgCategory)) {
            event = "action_game_create_short_cut";
        }

        if (!TextUtils.isEmpty(event)) {
            statistics.trackEvent(event, properties);
        }
    }

    public void reportInstallResult(String subPackageName, DistributionService.InstallResult result) {
        if (statistics == null || result == null) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        // Status and reason are sent as text, and a stack trace is added only when the result
        // carries an error.
        properties.put("status", String.valueOf(result.getStatus()));
        properties.put("reason", String.valueOf(result.getReason()));
        Throwable error = result.getError();
        if (error != null) {
            // The formatter turns the error into a single string value for the map.
            properties.put("stackTrace", StackTraceFormatter.format(error));
        }
        statistics.track(subPackageName, "app", "installResult", properties);
    }

    // collection
    public void reportFavouriteAdd(String subPackageName, String favouriteAddSource) {
        if (statistics == null) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_target", subPackageName);
        properties.put("property_favourite_add_source", favouriteAddSource);
        statistics.trackEvent("action_rpk_collection_add", properties);
    }

    // prompt shortcut
    public void reportShortcutPromptAccept(String subPackageName, String sourceFrom, LaunchSource launchSource) {
        if (statistics == null) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("sourceFrom", sourceFrom);
        if (launchSource != null) {
            properties.put("sourceJson", launchSource.toJson().toString());
        }
        statistics.track(subPackageName, "app", "shortcutPromptAccept", properties);

        HashMap<String, String> targetProperties = new HashMap<>();
        targetProperties.put("property_target", subPackageName);
        statistics.trackEvent("action_create_short_cut_accept", targetProperties);
    }

    /**
     * Same as the three-argument form without a launch source, so no sourceJson key is sent.
     */
    public void reportShortcutPromptAccept(String subPackageName, String sourceFrom) {
        reportShortcutPromptAccept(subPackageName, sourceFrom, null);
    }

    /**
     * Delegates with no launch source; promptForbidden is sent as "true" or "false".
     */
    public void reportShortcutPromptReject(String subPackageName, boolean promptForbidden, String sourceFrom) {
        reportShortcutPromptReject(subPackageName, promptForbidden, sourceFrom, null);
    }

    /**
     * Unlike accept and show, a rejection is recorded only through track, with no named event.
     */
    public void reportShortcutPromptReject(String subPackageName, boolean promptForbidden, String sourceFrom,
                                           LaunchSource launchSource) {
        if (statistics == null) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("sourceFrom", sourceFrom);
        if (launchSource != null) {
            properties.put("sourceJson", launchSource.toJson().toString());
        }
        properties.put("promptForbidden", String.valueOf(promptForbidden));
        statistics.track(subPackageName, "app", "shortcutPromptReject", properties);
    }

    /**
     * Like accept, this records both a track entry and a named dialog-show event for the target.
     */
    public void reportShortcutPromptShow(String subPackageName, String sourceFrom, LaunchSource launchSource) {
        if (statistics == null) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("sourceFrom", sourceFrom);
        if (launchSource != null) {
            properties.put("sourceJson", launchSource.toJson().toString());
        }
        statistics.track(subPackageName, "app", "shortcutPromptShow", properties);

        HashMap<String, String> targetProperties = new HashMap<>();
        targetProperties.put("property_target", subPackageName);
        statistics.trackEvent("action_show_create_short_cut_dialog", targetProperties);
    }

    /**
     * Delegates with a null launch source.
     */
    public void reportShortcutPromptShow(String subPackageName, String sourceFrom) {
        reportShortcutPromptShow(subPackageName, sourceFrom, null);
    }

    public void reportAppMenuClick(String subPackageName) {
        if (statistics == null) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_target", subPackageName);
        statistics.trackEvent("action_click_appMenu", properties);
    }

    public void reportShowAppCenter(String subPackageName, int position) {
        if (statistics == null) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_source", subPackageName);
        properties.put("property_center", Integer.toString(position));
        statistics.trackEvent("action_show_appCenter", properties);
    }

    /**
     * Reports the shortcut dialog with the raw source chain taken from the doubly encoded
     * "original" extra, plus its two halves when the chain is non-empty. With no chain, only
     * property_target and an empty property_source_chain are sent.
     */
    public void reportShortcutDialogShow(String subPackageName, LaunchSource source) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_target", subPackageName);

        String property_source_chain = null;
        if (source != null) {
            property_source_chain = source.getExtras().get("original");
        }

        if (!TextUtils.isEmpty(property_source_chain)) {
            JSONObject jsonObject = JSON.parseObject(property_source_chain);
            String extraStr = jsonObject.getString("extra");
            jsonObject = JSON.parseObject(extraStr);
            property_source_chain = jsonObject.getString("source_chain_channel");
        } else {
            property_source_chain = "";
        }
        properties.put("property_source_chain", property_source_chain);

        if (!TextUtils.isEmpty(property_source_chain)) {
            // Splits at the first underscore, and the second part keeps it. For example, "abc_def"
            // gives property_source "abc" and property_source_2 "_def"; "abc" gives "abc" and "".
            int index = property_source_chain.indexOf("_");
            if (index < 0) {
                index = property_source_chain.length();
            }
            String property_source = property_source_chain.substring(0, index);

            String property_source_2 = property_source_chain.substring(index);

            properties.put("property_source", property_source);
            properties.put("property_source_2", property_source_2);
        }

        // The event name is fixed whatever the category, unlike in reportCreateShortcut.
        statistics.trackEvent("action_game_create_short_dialog_show", properties);
    }

    /**
     * The delete source is passed through as given, null included.
     */
    public void reportFavouriteDelete(String subPackageName, String favouriteDeleteSource) {
        if (statistics == null) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_target", subPackageName);
        properties.put("property_favourite_delete_source", favouriteDeleteSource);
        statistics.trackEvent("action_rpk_collection_delete", properties);
    }

    public void reportShowAppMenu(String subPackageName) {
        if (statistics == null) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("property_target", subPackageName);
        statistics.trackEvent("action_show_appMenu", properties);
    }

    /**
     * Holds the single instance; getInstance explains when it is built.
     */
    private static class SingletonHolder {
        static final StatisticsManager INSTANCE = new StatisticsManager();
    }
}
