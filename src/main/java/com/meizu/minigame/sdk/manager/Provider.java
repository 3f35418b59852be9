/*
 * Empty interface; ResourceManager holds one, created by ResourceProviders.createDefault.
 */
package com.meizu.minigame.sdk.manager;

public interface Provider {
}
