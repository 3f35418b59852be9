/*
 * One-method callback interface for objects that react to a refresh request.
 */
package com.meizu.flyme.quickcardsdk.view.listener;

public interface Refreshable {

    void onRefresh();
}
