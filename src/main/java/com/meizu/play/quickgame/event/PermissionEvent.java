/*
 * Immutable event naming one permission scope; it does not extend BaseEvent, so it carries no tag.
 */
package com.meizu.play.quickgame.event;

public class PermissionEvent {

    private final String scope;

    public PermissionEvent(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    @Override
    public String toString() {
        return "PermissionEvent{" +
                "scope='" + scope + '\'' +
                '}';
    }
}
