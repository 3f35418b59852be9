/*
 * Reads the launch source from the "runtime.source" system property and returns its
 * "source_chain_channel" extra, or "" when the source or its extras are absent.
 */
package com.meizu.minigame.sdk.shortcut.handler;

import com.meizu.minigame.sdk.statistics.LaunchSource;

public class SourceChannelUtil {

    public static String getSourceChainChannel() {
        String key = "runtime.source";
        String value = System.getProperty(key);
        LaunchSource source = LaunchSource.parse(value);
        String channel = "";
        if (source != null && source.getExtras() != null) {
            channel = source.getExtras().get("source_chain_channel");
        }
        return channel;
    }
}
