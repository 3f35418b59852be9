/*
 * Empty marker interface; ResourceCache implements it, adding only a type.
 */
package com.meizu.minigame.sdk.loader.cache;

public interface Cacheable {
}
