package com.meizu.minigame.sdk.runtime.common.shortcut;

import com.meizu.minigame.sdk.cache.RecordedStrings;

/**
 * Takes the launcher's confirmation of a pinned shortcut and records the app, so that the
 * "hasShortCutRequest" query of the internal provider reports it on the desktop.
 */
final class PinResultHandler {
    private static final PinResultHandler INSTANCE = new PinResultHandler();

    static PinResultHandler getInstance() {
        return INSTANCE;
    }

    void onResult(String appId) {
        RecordedStrings.getInstance().record(appId);
    }
}
