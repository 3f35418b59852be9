/*
 * Builds the three event kinds, each stamped with a network type that DeviceUtils.useNetworkTypeV2
 * chooses between two DeviceIds lookups. Action and log events also get the current wall-clock
 * time and keep the caller's map, after any newline in its values has been replaced with a NUL
 * character.
 */
package com.meizu.statsapp.core.remote.event;

import android.content.Context;

import com.meizu.statsapp.core.remote.util.DeviceIds;
import com.meizu.statsapp.core.remote.util.DeviceUtils;

import java.util.Map;

public class EventFactory {

    public static ActionEvent createActionEvent(Context context, String name, String page, Map<String, String> map) {

        String network = DeviceUtils.useNetworkTypeV2(context) ? DeviceIds.getNetworkTypeV2(context) : DeviceIds.getNetworkType(context);
        ActionEvent event = new ActionEvent(name, network);
        event.setTime(System.currentTimeMillis());
        event.setPage(page);
        // 将值中的换行符替换为 '\0'
        if (map != null) {
            // Edits the caller's map in place through Map.Entry.setValue, so the caller sees the
            // changed values, and the event keeps a reference to that same map.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Skips entries whose key or value is null or not a String, which a raw map passed
                // through unchecked casts could contain.
                if (!(key instanceof String) || !(value instanceof String)) {
                    continue;
                }
                String strValue = entry.getValue();
                // For example, a value of "a\nb" is stored as "a\0b", while a value without a
                // newline is left untouched.
                if (strValue != null && strValue.indexOf('\n') >= 0) {
                    entry.setValue(strValue.replace('\n', '\0'));
                }
            }
        }
        event.setValue(map);
        // Action events built here never carry event attributes.
        event.setEventAttrib(null);
        return event;
    }

    public static LogEvent createLogEvent(Context context, String name, Map<String, String> map) {
        String network = DeviceUtils.useNetworkTypeV2(context) ? DeviceIds.getNetworkTypeV2(context) : DeviceIds.getNetworkType(context);
        LogEvent event = new LogEvent(name, network);
        event.setTime(System.currentTimeMillis());
        // 将值中的换行符替换为 '\0'
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String strValue = entry.getValue();
                if (strValue != null && strValue.indexOf('\n') >= 0) {
                    entry.setValue(strValue.replace('\n', '\0'));
                }
            }
        }
        event.setValue(map);
        return event;
    }

    /**
     * Page events get no time and no value map; launch and terminate are stored exactly as given.
     */
    public static PageEvent createPageEvent(Context context, String name, String launch, String terminate) {
        String network = DeviceUtils.useNetworkTypeV2(context) ? DeviceIds.getNetworkTypeV2(context) : DeviceIds.getNetworkType(context);
        PageEvent event = new PageEvent(name, network);
        event.setLaunch(launch);
        event.setTerminate(terminate);
        return event;
    }
}
