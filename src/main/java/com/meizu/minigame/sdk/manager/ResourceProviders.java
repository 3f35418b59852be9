/*
 * Factory that returns a new DefaultProvider, an empty Provider implementation, on every
 * createDefault call.
 */
package com.meizu.minigame.sdk.manager;

public class ResourceProviders {
    public static Provider createDefault() {
        return new DefaultProvider();
    }

    public static class DefaultProvider implements Provider {
    }
}
