/*
 * Contract for a gate that counts passes, tracking open and complete states.
 */
package com.meizu.minigame.sdk.resource.loader;

public interface Gate {

    boolean isOpen();
    boolean pass(boolean open);
    boolean isComplete();
}
