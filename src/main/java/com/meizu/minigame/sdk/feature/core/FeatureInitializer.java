package com.meizu.minigame.sdk.feature.core;

import android.content.Context;

/**
 * Sets up the runtime's features in the main process; none of the features here needs setting up
 * at start.
 */
public class FeatureInitializer {
    public static void init(Context context) {
    }
}
