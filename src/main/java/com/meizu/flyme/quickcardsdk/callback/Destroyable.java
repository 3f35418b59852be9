/*
 * Declares no methods; CardPresenter implements it as a marker type.
 */
package com.meizu.flyme.quickcardsdk.callback;

public interface Destroyable {
}
