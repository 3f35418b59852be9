package com.meizu.minigame.sdk.utils;

import com.meizu.minigame.sdk.shortcut.handler.SourceChannelUtil;
import com.meizu.minigame.sdk.statistics.LaunchSource;

public class PlatformUtil {
    /**
     * The app a game was opened from: the source's "launch_entry" extra, else its calling package;
     * "" without either.
     */
    public static String getSourceChain(LaunchSource source) {
        String entry = source.getExtras().get("launch_entry");
        if (entry != null && !entry.isEmpty()) {
            return entry;
        }
        String callingPackage = source.getCallingPackage();
        return callingPackage == null ? "" : callingPackage;
    }

    public static String getSourceChannel() {
        return SourceChannelUtil.getSourceChainChannel();
    }
}
