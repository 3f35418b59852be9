/*
 * Empty interface with no methods, usable as a type tag; CombineViewListener extends it.
 */
package com.meizu.flyme.quickcardsdk.view.listener;

public interface ViewMarker {

}
