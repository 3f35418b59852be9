/*
 * Abstract Runnable that declares no run body, so each concrete subclass must supply one.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

abstract class NoOpRunnable implements Runnable {
}
