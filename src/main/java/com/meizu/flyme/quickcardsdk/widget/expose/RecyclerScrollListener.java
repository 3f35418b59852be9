/*
 * Receives a view's raw window visibility value whenever it changes.
 */
package com.meizu.flyme.quickcardsdk.widget.expose;

public interface RecyclerScrollListener {

    void onVisibilityChanged(int visibility);
}
