/*
 * Declares a callback with no arguments and no result, signalling a refresh.
 */
package com.meizu.flyme.quickcardsdk.widget.ptrpull.a;

public interface OnRefreshListener {
    void onRefresh();

}
