package com.meizu.minigame.sdk.shortcut.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.prefs.ShortcutConfigStore;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.utils.PlatformUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendUtil {
	/**
	 * Returns false only when the exitFrequency-th newest show record is less than 24 hours old
	 * (86400000 ms). With too few records, or an exitFrequency of zero or below, it returns true.
	 */
	public static boolean shouldShowRecommend(Context context, int exitFrequency) {
		List<String> showTimestamps = readTimestamps(context);
		if (exitFrequency > 0 && showTimestamps.size() >= exitFrequency) {
			// Counts back from the end of the list. With records "100,200,300" and exitFrequency 2
			// this reads "200". A non-numeric entry throws NumberFormatException.
			long timestamp = Long.valueOf(showTimestamps.get(showTimestamps.size() - exitFrequency));
			long now = System.currentTimeMillis();
			return now - timestamp > DateUtils.DAY_IN_MILLIS;
		}
		return true;
	}

	/**
	 * True when the first "_" segment of the channel matches a prefix entry, or the whole
	 * channel matches a whitelist entry. False for an empty channel, a missing service, or a null
	 * whitelist.
	 */
	public static boolean isInWhiteList(){
	    // 判断通道是否能创建快捷方式
        String sourceChannel = PlatformUtil.getSourceChannel();
        ShortcutHandler shortcutHandler = (ShortcutHandler) ServiceRegistry.getInstance().getService("shorucut");
        if(TextUtils.isEmpty(sourceChannel) || shortcutHandler == null || shortcutHandler.getWhiteListChannels() == null){
            return false;
        }
        // sourceChannel 形如 "xxx_xxx" 时，使用第一段作为 key 进行匹配
        String defaultChannel = sourceChannel.split("_")[0];
        List<String> prefixes =shortcutHandler.getWhiteListChannelPrefixes();
        if(prefixes != null){
            for (String allowed : prefixes) {
                // Both sides are trimmed, so surrounding spaces never block a match.
                if(defaultChannel.trim().equals(allowed.trim())){
                    return true;
                }
            }
        }
        List<String> whiteList = shortcutHandler.getWhiteListChannels();
        if (whiteList != null) {
            for (String allowed : whiteList) {
                if (sourceChannel.trim().equals(allowed.trim())) {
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
