/*
 * Three hooks that host-lifecycle fragments call on destroy, start and stop.
 */
package com.meizu.flyme.quickcardsdk.manager;

public interface LifecycleCallback {
    void quickGameRecycleAction();

    void quickGameInitAction();

    void quickGameStopAction();
}
