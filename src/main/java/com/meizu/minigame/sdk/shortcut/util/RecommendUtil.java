package com.meizu.minigame.sdk.shortcut.util;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.prefs.ShortcutConfigStore;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.utils.PlatformUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendUtil {
	/**
	 * Returns false only when the shortCutResId-th newest show record is less than 24 hours old
	 * (86400000 ms). With too few records, or a shortCutResId of zero or below, it returns true.
	 */
	public static boolean shouldShowRecommend(Context context, int shortCutResId) {
		List<String> showTimestamps = readTimestamps(context);
		if (shortCutResId > 0 && showTimestamps.size() >= shortCutResId) {
			// Counts back from the end of the list. With records "100,200,300" and shortCutResId 2
			// this reads "200". A non-numeric entry throws NumberFormatException.
			long timestamp = Long.valueOf(showTimestamps.get(showTimestamps.size() - shortCutResId));
			long now = System.currentTimeMillis();
			return now - timestamp > 86400000L;
		}
		return true;
	}

	/**
	 * True when the first "_" segment of the channel matches a fallback entry, or the whole
	 * channel matches a required entry. False for an empty channel, a missing service, or a null
	 * required list.
	 */
	public static boolean isInWhiteList(){
	    // 判断通道是否能创建快捷方式
        String sourceChannel = PlatformUtil.getSourceChannel();
        ShortcutHandler shortcutHandler = (ShortcutHandler) ServiceRegistry.getInstance().getService("shorucut");
        if(TextUtils.isEmpty(sourceChannel) || shortcutHandler == null || shortcutHandler.getRequiredPermissions() == null){
            return false;
        }
        // sourceChannel 形如 "xxx_xxx" 时，使用第一段作为 key 进行匹配
        String defaultChannel = sourceChannel.split("_")[0];
        List<String> fallBack =shortcutHandler.getFallbackPermissions();
        if(fallBack != null){
            for (String permission : fallBack) {
                // Both sides are trimmed, so surrounding spaces never block a match.
                if(defaultChannel.trim().equals(permission.trim())){
                    return true;
                }
            }
        }
        List<String> permissions = shortcutHandler.getRequiredPermissions();
        if (permissions != null) {
            for (String permission : permissions) {
                if (sourceChannel.trim().equals(permission.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

	/**
	 * A null record is read as "", which yields an empty, modifiable list.
	 */
	private static List<String> readTimestamps(Context context) {
		String pureStr = ShortcutConfigStore.getRecommendShowRecord(context);
		pureStr = pureStr == null ? "" : pureStr;
		String[] timestampStrs = TextUtils.split(pureStr, ",");
		return new ArrayList<String>(Arrays.asList(timestampStrs));
	}
}
