/*
 * Forwards getConfig to the provider registered as "package", and gives null instead of failing
 * when no provider is registered.
 */
package com.meizu.minigame.sdk.platform.distribution;

import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;

/**
 * Looks distribution settings up in the registered "package" provider.
 */
public class DistributionRegistry {
    private static final DistributionRegistry INSTANCE = new DistributionRegistry();

    public static DistributionRegistry getInstance() {
        return INSTANCE;
    }

    public DistributionConfig getConfig(String packageName) {
        DistributionProvider provider = (DistributionProvider) ServiceRegistry.getInstance().getService("package");
        return provider == null ? null : provider.getConfig(packageName);
    }
}
