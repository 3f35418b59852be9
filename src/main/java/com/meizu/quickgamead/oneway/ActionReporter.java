/*
 * Declares the one callback through which events are reported by tag.
 */
package com.meizu.quickgamead.oneway;

/**
 * 用来上报各种事件事件
 */
public interface ActionReporter {
    void reportAction(String eventTag);
}
