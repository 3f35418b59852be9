package com.meizu.minigame.sdk.runtime.service;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Process-wide map of the runtime's services, looked up by the key they were registered under.
 * Registering a key again replaces the earlier service.
 */
public class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final ConcurrentMap<String, Object> services = new ConcurrentHashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String name, Object service) {
        services.put(name, service);
    }

    public Object get(String name) {
        return services.get(name);
    }

    public Object getService(String name) {
        return get(name);
    }
}
