/*
 * Empty package-private class with no fields or methods.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

class EmptyHolder {
}
