/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.meizu.minigame.sdk.statistics;

class Placeholder {
}
