/*
 * Lazily creates one shared SaasManagerImpl; the Context from the first call is kept and later
 * ones are ignored.
 */
package com.meizu.minigame.sdk.saas;

import android.content.Context;

public class SaasManagerProvider {

    private static SaasManager saasManager;

    public static SaasManager getSaasManager(Context context) {
        if (saasManager == null) {
            saasManager = new SaasManagerImpl(context);
        }
        return saasManager;
    }
}
