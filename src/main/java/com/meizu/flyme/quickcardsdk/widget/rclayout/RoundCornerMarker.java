/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.meizu.flyme.quickcardsdk.widget.rclayout;

public interface RoundCornerMarker {
}
