/*
 * Declares an empty package-private class with no members.
 */
package com.meizu.flyme.quickcardsdk.utils.exposure;

class ExposureHolder {
}
