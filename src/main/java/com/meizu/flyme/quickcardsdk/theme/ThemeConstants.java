/*
 * A package-private class that declares no fields or methods.
 */
package com.meizu.flyme.quickcardsdk.theme;

class ThemeConstants {
}
