/*
 * Claims an intent when its data string begins with one of GameLauncher's deep-link prefixes, and
 * launches the game the link names.
 */
package com.meizu.minigame.sdk.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.statistics.LaunchSource;

/**
 * Launches games from deep links such as "uphap://upgame/<package>".
 */
public class DeepLinkClient implements LauncherManager.LauncherClient {
    private static final DeepLinkClient INSTANCE = new DeepLinkClient();

    public static DeepLinkClient getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean respond(Intent intent) {
        return !TextUtils.isEmpty(getPackage(intent));
    }

    /**
     * The first path part after a known prefix, or null.
     */
    @Override
    public String getPackage(Intent intent) {
        String data = intent.getDataString();
        if (data != null) {
            // Prefixes are tried in array order and the first match wins, so a prefix that begins
            // another must come after it.
            for (String prefix : GameLauncher.GAME_DEEP_LINK_PREFIXES) {
                if (data.startsWith(prefix)) {
                    return data.substring(prefix.length()).split("[/?#]", 2)[0];
                }
            }
        }
        return null;
    }

    @Override
    public void launch(Context context, Intent intent) {
        LaunchSource source = new LaunchSource();
        String channel = intent.getStringExtra("EXTRA_LAUNCH_SOURCE_CHAIN_CHANNEL");
        if (!TextUtils.isEmpty(channel)) {
            source.putExtra("source_chain_channel", channel);
        }
        // The package is parsed again from the intent.
        GameLauncher.launchGame(context, getPackage(intent), source, null, 0);
    }

    @Override
    public String getClassName(int id) {
        return GameActivity.LAUNCH_ACTIVITY + id;
    }
}
